/*
 * Keeps one shared instance that decides which DomainConfigBean is current, storing the choice in
 * a SharedPreferences file through SPUtils. init builds the instance, runs the startup check and
 * only then publishes it, so getInstance throws until init has run. Two stored keys are used:
 * "selectedDomainName" holds a domain's toString form and sets currentSelectedDomain on the
 * control bean, while "currentDomainSelectedV2.0" holds the domain as JSON and feeds
 * getSelectedDomain and getCurrentDomain. Each public setter writes its own key and then re-runs
 * checkAndSetCurrentDomain.
 */
package top.quanotra.dynamicdomainsupport.manage

import android.util.Log
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import top.quanotra.dynamicdomainsupport.bean.DomainConfigBean
import top.quanotra.dynamicdomainsupport.bean.DomainControlBean

class DomainManage private constructor(private val domainControlBean: DomainControlBean) {

    companion object {
        @Volatile
        private var instance: DomainManage? = null

        fun getInstance(): DomainManage {
            return instance ?: throw IllegalStateException("DomainManage must be initialized first")
        }

        fun init(domainControlBean: DomainControlBean) {
            DomainManage(domainControlBean).also {
                it.checkNeedUpdateDomain()
                instance = it
            }
        }
    }

    private val TAG = DomainManage::class.simpleName
    /**
     * Opened on first use; the file name is the MD5 hex string of "domainConfig".
     */
    private val spUtils by lazy { SPUtils.getInstance(EncryptUtils.encryptMD5ToString("domainConfig"), 0) }


    private fun checkAndSetCurrentDomain() {
        // With nothing stored, the default domain's own toString is used, so the default branch
        // below is taken.
        val selectedName = spUtils.getString("selectedDomainName", "${domainControlBean.defaultDomain}") ?: "${domainControlBean.defaultDomain}"
        val newDomain = if (isDefaultDomain(selectedName)) {
            domainControlBean.defaultDomain
        } else {
            // A stored name that matches no entry, for example one dropped from otherDomainList,
            // falls back to the default.
            findDomainInList(selectedName) ?: domainControlBean.defaultDomain
        }
        Log.d(TAG, "Current domain set to: ${newDomain?.getAppUrl()}")
        domainControlBean.currentSelectedDomain = newDomain
    }

    private fun checkNeedUpdateDomain() {
        val configDomainName = spUtils.getString("domainConfig", "").let {
            if (it.isNullOrEmpty()) null else it
        }
        if (configDomainName != null) {
            val savedConfig = Gson().fromJson(configDomainName, DomainControlBean::class.java)
            // A stored config with a different versionCode resets the selection to the default; a
            // matching one, or JSON that parses to null, restores the stored selection.
            if (savedConfig != null && savedConfig.versionCode != domainControlBean.versionCode) {
                saveConfigDomain()
            } else {
                checkAndSetCurrentDomain()
            }
        } else {
            saveConfigDomain()
        }
    }

    // Domains are identified by their toString() form
    private fun findDomainInList(selectedName: String): DomainConfigBean? {
        return domainControlBean.otherDomainList?.find { selectedName == "$it" }
    }

    private fun isDefaultDomain(selectedName: String): Boolean {
        return selectedName == "${domainControlBean.defaultDomain}"
    }

    private fun saveConfigDomain() {
        domainControlBean.currentSelectedDomain = domainControlBean.defaultDomain
    }

    fun changeSelectedDomain(domainConfigBean: DomainConfigBean) {
        Log.d(TAG, "Changing selected domain to: ${domainConfigBean.getAppUrl()}")
        spUtils.put("selectedDomainName", "$domainConfigBean")
        checkAndSetCurrentDomain()
    }

    fun getAvailableShowList(list: MutableList<DomainConfigBean>?): List<DomainConfigBean> {
        val newTestDomainList = mutableListOf<DomainConfigBean>()
        list?.forEach {
            // Mutates the caller's beans: the flag is set only where toString equals that of the
            // selected domain, which is re-read from preferences for each item.
            it.isUsingCurrentDomain = (it.toString() == "${getSelectedDomain()}")
            newTestDomainList.add(it)
        }
        return newTestDomainList.toList()
    }

    fun getCurrentDomain(): String {
        return "${getSelectedDomain()?.getAppUrl()}"
    }

    fun getSelectedDomain(): DomainConfigBean? {
        // Nothing stored gives an empty string, which Gson parses to null, so the default domain
        // is returned.
        val selectedDomainConfig = spUtils.getString("currentDomainSelectedV2.0", "")?.let { json ->
            Gson().fromJson(json, DomainConfigBean::class.java)
        }
        return selectedDomainConfig ?: domainControlBean.defaultDomain
    }

    fun setSelectedDomain(bean: DomainConfigBean?) {
        Log.d(TAG, "Changing selected domain to: ${bean?.getAppUrl()}")
        // A null bean is stored as the JSON text null, which reads back as null and so selects the
        // default domain.
        spUtils.put("currentDomainSelectedV2.0", Gson().toJson(bean))
        checkAndSetCurrentDomain()
    }
}
