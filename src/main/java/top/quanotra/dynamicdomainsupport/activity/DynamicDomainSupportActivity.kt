/*
 * Lets the user pick a server domain and then restarts the app so that it uses the new domain.
 * Launch extras are read lazily, and if any of the four required ones is missing the screen closes
 * at once. Otherwise, one second after creation, a GET request fetches the domain list. A 200
 * reply is turned into beans and filtered by DomainManage, then shown in the list with the domain
 * currently in use pre-selected. Pressing the go button hands the selected item to
 * DynamicDomainSupportHelper, shows a blocking dialog for 1.5 seconds and then relaunches the app.
 */
package top.quanotra.dynamicdomainsupport.activity

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.xutils.common.Callback
import org.xutils.http.RequestParams
import org.xutils.x

import top.quanotra.dynamicdomainsupport.R
import top.quanotra.dynamicdomainsupport.adapter.DomainAdapter
import top.quanotra.dynamicdomainsupport.bean.DomainConfigBean
import top.quanotra.dynamicdomainsupport.databinding.ActivityDynamicDomainSupportBinding
import top.quanotra.dynamicdomainsupport.manage.DomainManage
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils

class DynamicDomainSupportActivity : AppCompatActivity() {
    companion object {
        const val APKM_PACKAGE_NAME = "top.quanotra.mkapkm"
    }

    /**
     * Resolves to the runtime class's simple name, used as the log tag.
     */
    private val tag: String by lazy { this.javaClass.simpleName }
    private lateinit var mBinding: ActivityDynamicDomainSupportBinding

    private val adapter: DomainAdapter by lazy { DomainAdapter() }

    /**
     * Each launch value falls back to an empty string when the intent or the extra is absent, so
     * the emptiness check in onCreate covers both cases.
     */
    private val token: String by lazy { this.intent?.getStringExtra("token") ?: "" }
    private val userId: String by lazy { this.intent?.getStringExtra("userId") ?: "" }
    private val fromPackageName: String by lazy { this.intent?.getStringExtra("fromPackageName") ?: "" }
    private val appId: String by lazy { this.intent?.getStringExtra("appId") ?: "" }
    private val appSignMD5: String by lazy { this.intent?.getStringExtra("appSignMD5") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_dynamic_domain_support)
        mBinding.actvName.text = getString(R.string.text_title)

        // Only the hint is visible until a successful reply arrives, so neither the list nor the
        // action buttons can be used before data exists.
        mBinding.rvData.visibility = View.GONE
        mBinding.llBottomAction.visibility = View.GONE
        mBinding.llHint.visibility = View.VISIBLE
        mBinding.actvHintText.text = getString(R.string.verify_and_download_data)

        // appSignMD5 is not part of this check, so only token, userId, fromPackageName and appId
        // are required.
        if (StringUtils.isEmpty(token) ||
            StringUtils.isEmpty(userId) ||
            StringUtils.isEmpty(fromPackageName) ||
            StringUtils.isEmpty(appId)
        ) {
            ToastUtils.showLong("启动参数缺失，请使用APKM(V1.2.0Release)及之后的版本启动！请勿尝试通过其他应用启动，将会导致运行失败和数据丢失！")
            // Returning right after finish keeps the listeners and the delayed download from being
            // set up.
            this.finish()
            return
        }
        AppUtils.isAppRunning("top.quanotra.apk")

        // 注册点击事件
        mBinding.actvActionCancel.setOnClickListener { v: View ->
            // 退出应用
            AppUtils.exitApp()
            // Each click listener also reports the view to the analytics auto-track helper after
            // doing its own work.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        mBinding.actvActionGo.setOnClickListener { v ->
            // 切换到选中的域名，并重启应用
            startChangeAndReInitNet()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Delays the domain-list request by 1000 ms, posted on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            startDownloadData()
        }, 1000)
    }

    private fun startChangeAndReInitNet() {
        // 获取选中项
        val id = adapter.selectPosition
        // Applies the selected item before any dialog appears, so the change is already made when
        // the relaunch happens.
        DynamicDomainSupportHelper.getInstance().changeDomain(adapter.getItem(id))

        val loadingBuilder: AlertDialog.Builder =
            AlertDialog.Builder(this@DynamicDomainSupportActivity)
        // The dialog cannot be dismissed by the user, which blocks further taps during the 1500 ms
        // wait.
        loadingBuilder.setCancelable(false)
        loadingBuilder.setView(R.layout.dialog_loading_dynamic_support)

        val loadingDialog = loadingBuilder.create()
        // 显示加载提示
        loadingDialog.show()
        // 延时关闭该对话框
        Handler(Looper.getMainLooper()).postDelayed({
            loadingDialog.dismiss()
            // 切换完毕，重启应用
            AppUtils.relaunchApp(true)
        }, 1500)
    }

    /**
     * 检测APKM是否已安装并正在运行
     */
    private fun checkApkmIsInstallAndRunning(): Boolean {
        Log.d(tag, "checkApkmIsInstallAndRunning: $APKM_PACKAGE_NAME")
        Log.d(tag, "checkApkmIsInstallAndRunning: ${AppUtils.isAppInstalled(APKM_PACKAGE_NAME)}")
        Log.d(tag, "checkApkmIsInstallAndRunning: ${AppUtils.isAppRunning(APKM_PACKAGE_NAME)}")
        // Returns true only when the package is both installed and running.
        return AppUtils.isAppInstalled(APKM_PACKAGE_NAME) && AppUtils.isAppRunning(
            APKM_PACKAGE_NAME
        )
    }

    private fun startDownloadData() {
        // 请求域名列表
        val url = getString(R.string.api_base_url) + "test_helper/app/dynamic_domain_find_list"
        val params = RequestParams(url)
        params.addParameter("userId", userId)
        params.addParameter("packageName", AppUtils.getAppPackageName())
        params.addParameter("token", token)
        params.addParameter("appId", appId)
        params.addParameter("version", 1)
        // The reply body arrives as a String and is handed to checkResult.
        x.http().get(params, object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String) {
                checkResult(result)
                Log.d(tag, "onSuccess: $result")
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                requestFailed()
                Log.d(tag, "onError: ${ex?.message}")
            }

            override fun onCancelled(cex: Callback.CancelledException?) {
                requestFailed()
                Log.d(tag, "onCancelled: ")
            }

            override fun onFinished() {
                requestFailed()
                Log.d(tag, "onFinished: ")
            }
        })
    }

    private fun requestFailed() {}


    /**
     * Only code 200 fills the list. Code 201 does nothing, and a missing or any other code goes to
     * requestFailed. In both cases the loading hint stays on screen.
     */
    private fun checkResult(result: String) {
        val jsonObject = JSONObject.parseObject(result)
        val code = jsonObject.getInteger("code")
        if (code != null && code == 200) {
            val data = jsonObject.getJSONObject("data")
            val dataJSONArray = data.getJSONArray("dataList")
            // Each element of data.dataList is mapped onto a DomainConfigBean.
            val dataList = dataJSONArray.toJavaList(DomainConfigBean::class.java)
            Log.d(tag, "checkResult: $dataList")
            requestSuccess(dataList)
        } else if (code != null && code == 201) {
            // code=201 时不做处理
        } else {
            requestFailed()
        }
    }

    private fun requestSuccess(domainListBean: List<DomainConfigBean>) {
        // Posting to the main looper keeps all view changes on the UI thread, whatever thread
        // delivers the callback.
        Handler(Looper.getMainLooper()).post {
            mBinding.rvData.visibility = View.VISIBLE
            mBinding.llBottomAction.visibility = View.VISIBLE
            mBinding.llHint.visibility = View.GONE

            mBinding.rvData.adapter = adapter
            // A span count of 1 lays the items out as a single column.
            val glm = GridLayoutManager(this, 1)
            mBinding.rvData.layoutManager = glm

            // The adapter shows the list as filtered by DomainManage, not the raw server list.
            val showList = DomainManage.getInstance().getAvailableShowList(domainListBean.toMutableList())
            adapter.setNewInstance(showList as MutableList<DomainConfigBean>)

            // Pre-selects the first item flagged as the current domain and falls back to 0. For
            // example, with three items where only index 1 is flagged, the position becomes 1, and
            // if none is flagged it stays 0.
            var tmpSelectedPosition = 0
            for (index in showList.indices) {
                val currentItem = showList[index]
                if (currentItem.isUsingCurrentDomain) {
                    tmpSelectedPosition = index
                    break
                }
            }
            adapter.selectPosition = (tmpSelectedPosition)
        }
    }

    fun requestDynamicListInServer() {}

    fun startRequestLeastApkmList() {}
}
