/*
 * Keeps the user's chosen language as JSON in an MKSafeSPUtils store and applies it as the locale
 * of Android configurations. The companion holds process-wide state: the registered list of
 * languages and a fallback locale used when nothing is stored. updateLanguage saves or clears the
 * choice, then reapplies it to the application resources. getLanguageLocale reads the store on
 * every call, so each later call to attachBaseContext, setApplicationLanguage or setConfiguration
 * picks up the latest saved choice.
 */
package top.quanotra.mkbaselib.helper

import android.annotation.SuppressLint
import android.content.Context
import android.os.LocaleList
import android.util.Log
import com.google.gson.Gson
import top.quanotra.mkbaselib.helper.bean.MKLanguageBean
import top.quanotra.mkbaselib.utils.MKSafeSPUtils
import com.blankj.utilcode.util.EncryptUtils
import java.util.Locale
import kotlin.jvm.JvmStatic

class MKMultiLanguageHelper private constructor() {

    companion object {
        private const val TAG = "MultiLanguageUtil"

        private const val SAVE_LANGUAGE_INFO = "SAVE_LANGUAGE_INFO"

        /**
         * The same list object is returned by queryAppSupportedLanguage, so callers that change it
         * change the registered set.
         */
        private val supportedLanguage: ArrayList<MKLanguageBean> by lazy { ArrayList() }

        /**
         * Captured when the companion first initialises, and used until registerDefaultLocale
         * replaces it.
         */
        private var appDefaultLocale: Locale = Locale.getDefault()

        fun queryAppSupportedLanguage(): ArrayList<MKLanguageBean> {
            return supportedLanguage
        }

        fun registerAppLanguage(languageList: ArrayList<MKLanguageBean>) {
            // Replaces the registered languages instead of adding to them.
            this.supportedLanguage.clear()
            this.supportedLanguage.addAll(languageList)
        }

        fun registerDefaultLocale(defaultLocale: Locale) {
            appDefaultLocale = defaultLocale
        }

        fun getDefaultLocale(): Locale = appDefaultLocale

        @JvmStatic
        @get:JvmName("helperInstance")
        val instance: MKMultiLanguageHelper by lazy {
            MKMultiLanguageHelper()
        }

        /**
         * Returns the same lazy singleton as instance.
         */
        fun getInstance() = instance

        @JvmStatic
        @SuppressLint("ObsoleteSdkInt")
        fun attachBaseContext(context: Context): Context {

            return updateResources(context)
        }

        private fun updateResources(context: Context): Context {
            val resources = context.resources
            val configuration = resources.configuration
            val locale = instance.getLanguageLocale()
            Log.d(TAG, "getLanguage ${locale.language}")
            //设置语言
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            configuration.setLocale(locale)
            // Returns a new context carrying the locale, meant to be handed back from an Activity
            // or Application attachBaseContext override.
            return context.createConfigurationContext(configuration)
        }
    }

    private val safeSpUtil: MKSafeSPUtils by lazy {
        // The store name is the MD5 hex of a fixed string, so every instance opens the same store.
        MKSafeSPUtils.getInstance(EncryptUtils.encryptMD5ToString("MKLanguageSupport"))
    }

    fun getCurrentLanguageInfo(): MKLanguageBean? {
        val languageInfoString = safeSpUtil.getString(SAVE_LANGUAGE_INFO)
        return try {
            // Any parse failure yields null, which makes getLanguageLocale fall back to the
            // default locale.
            Gson().fromJson(languageInfoString, MKLanguageBean::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    @get:JvmName("languageLocaleValue")
    val languageLocale: Locale
        get() = getLanguageLocale()

    fun getLanguageLocale(): Locale {
        val currentLanguageInfo = getCurrentLanguageInfo()
        if (currentLanguageInfo != null) {
            // A bean with languageLocaleName "zh" and languageLocaleCountry "CN" gives the locale
            // zh_CN.
            return Locale(
                currentLanguageInfo.languageLocaleName, currentLanguageInfo.languageLocaleCountry
            )
        }
        return getDefaultLocale()
    }

    @SuppressLint("ObsoleteSdkInt")
    fun setApplicationLanguage(context: Context) {
        val resources = context.resources
        val dm = resources.displayMetrics
        val config = resources.configuration
        val locale = getLanguageLocale()
        config.locale = locale
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)
        context.createConfigurationContext(config)
        Locale.setDefault(locale)
        // Changes the given context's resources in place, so later resource lookups through it use
        // the locale.
        resources.updateConfiguration(config, dm)
    }

    fun setConfiguration(context: Context?) {
        // The language passed to updateLanguage has still been saved at this point; only applying
        // it is skipped.
        if (context == null) {
            Log.e(TAG, "No context, $TAG will not work!");
            return
        }
        // Only the application's resources are updated here, not those of the context that was
        // passed in.
        val applicationContext = context.applicationContext
        Log.e(TAG, "setConfiguration $context");
        val locale = getLanguageLocale()
        Locale.setDefault(locale)
        val configuration = applicationContext.resources.configuration
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration)
        applicationContext.resources.updateConfiguration(
            configuration, applicationContext.resources.displayMetrics
        )
    }

    fun updateLanguage(context: Context?, bean: MKLanguageBean?) {
        if (bean == null) {
            // With nothing stored, getLanguageLocale returns the registered default locale.
            safeSpUtil.remove(SAVE_LANGUAGE_INFO)
        } else {
            safeSpUtil.putValue(SAVE_LANGUAGE_INFO, Gson().toJson(bean))
        }
        // Runs after the save so that setConfiguration reads the new choice.
        setConfiguration(context)
    }
}
