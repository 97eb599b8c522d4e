/*
 * Lets the user pick one of the languages the helper reports as supported, then applies it. The
 * adapter reports each selection, and the change button is enabled only when the selection differs
 * from the language that was current when the screen opened. Pressing the button stores the
 * language, closes the other open activities and relaunches the main activity.
 */
package com.altetra.othermodule.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.RouterModuleApp
import com.belnovik.libcore.widget.ButtonShapeView
import com.altetra.othermodule.R
import com.altetra.othermodule.adapter.MultiLanguageItemAdapter
import com.altetra.othermodule.databinding.ActivityLanguageSettingsBinding
import java.util.Locale
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import top.quanotra.mkbaselib.helper.bean.MKLanguageBean
import com.blankj.utilcode.util.ActivityUtils

@Route(path = "/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_LANGUAGE_SETTINGS")
class LanguageSettingsActivity : KiriBaseBindingCompactActivity<ActivityLanguageSettingsBinding>() {
    override val enableMultiLayoutStatus: Boolean = false

    override val layoutResourceId: Int = R.layout.activity_language_settings

    private val languageList by lazy {
        MKMultiLanguageHelper.queryAppSupportedLanguage()
    }

    private val changeButton by lazy {
        ButtonShapeView(this, getString(com.belnovik.libcore.R.string.setting_language_change))
    }

    private val languageAdapter by lazy {
        MultiLanguageItemAdapter(
            object : MultiLanguageItemAdapter.OnLanguageItemSelectedListener {
                // The adapter was given languageList itself, so the row position indexes straight
                // into the same list.
                override fun selected(position: Int) {
                    updateButtonState(languageList[position])
                }
            }
        )
    }

    /**
     * This is computed once: it is the helper's saved language or, if none is saved, the entry
     * matching the default locale. It stays fixed while the screen is open, so only that starting
     * language disables the button.
     */
    private val currentLanguage: MKLanguageBean by lazy {
        MKMultiLanguageHelper.instance.getCurrentLanguageInfo()
            ?: findLanguageByLocale(MKMultiLanguageHelper.getDefaultLocale())
    }

    override fun initDataAfterInflateLayout() {
        languageAdapter.setNewInstance(languageList)
    }

    override fun initViewAfterInflateLayout() {
        initImmersionBar(mBinding.viewFakeStatusBar)

        mBinding.ivBack.setOnClickListener {
            finishCurrentActivity()
        }

        mBinding.flChangeButton.addView(changeButton)
        changeButton.setListener {
            MKMultiLanguageHelper.instance.updateLanguage(this@LanguageSettingsActivity,
                languageList[languageAdapter.getSelectedIndex()])
            // Activities are matched by simple class name, so instances of this screen stay open.
            // All others close without animation before the main activity is opened.
            for (item in ActivityUtils.getActivityList()) {
                if (item.javaClass.simpleName != LanguageSettingsActivity::class.java.simpleName) {
                    ActivityUtils.finishActivity(item, false)
                }
            }
            RouterModuleApp.naviToAppMainActivity(this@LanguageSettingsActivity)
            // This screen closes with no transition in either direction, so the jump to the
            // relaunched main activity shows no animation.
            finishCurrentActivity(false)
            overridePendingTransition(0, 0)
        }

        mBinding.rvLanguage.layoutManager = GridLayoutManager(mContext, 1)
        mBinding.rvLanguage.adapter = languageAdapter

        // The initial selection comes from the helper's current locale. Because
        // findLanguageByLocale falls back to the first entry, indexOf here finds a real position.
        val languageBean = findLanguageByLocale(MKMultiLanguageHelper.instance.languageLocale)
        updateButtonState(languageBean)

        languageAdapter.setCurrentSelected(languageList.indexOf(languageBean))
    }

    private fun updateButtonState(languageBean: MKLanguageBean) {
        if (languageBean == currentLanguage) {
            changeButton.changeViewToDisableStatus()
        } else {
            changeButton.changeViewToNormalStatus()
        }
    }

    /**
     * A match needs both the language and country codes to agree. For example, language zh with
     * country TW matches only a bean whose name is zh and whose country is TW. An unmatched locale
     * returns the first entry, so the list must not be empty.
     */
    fun findLanguageByLocale(locale: Locale): MKLanguageBean {
        return languageList.firstOrNull {
            it.languageLocaleName == locale.language && it.languageLocaleCountry == locale.country
        } ?: languageList[0]
    }
}
