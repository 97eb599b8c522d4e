/*
 * Chooses and applies the app's UI locale. The chosen code is stored under KEY_LANGUAGE, and
 * nowLanguage returns it or falls back to the device language mapped to one of three supported
 * codes. updateResources builds a wrapped context on N and above. changeAppLanguage rewrites the
 * context's Resources only below O. Both map unknown codes to English through types.
 */
package com.belnovik.libcore.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import java.util.Locale

/**
 *   多语言切换工具类
 */
object LanguageTool {

    const val KEY_LANGUAGE = "SP_KEY_LANGUAGE"

    const val ENGLISH = "en"

    const val CHINESE = "zh-CN"

    const val JAPANESE = "ja"

    /**
     * 需要在每个activity的attachContext中调用
     */
    fun updateResources(context: Context?, language: String): Context? {
        // From N on, sets the locale on the context's current configuration. Below N nothing
        // changes. From N on, the context that createConfigurationContext builds is returned;
        // otherwise the argument itself is returned.
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //获取当前系统的配置
                val configuration: Configuration = context.resources.configuration
                var locale = types[language]
                // Any code that is not in types, such as "fr", falls back to Locale.ENGLISH.
                if (locale == null) {
                    locale = types["en"]!!
                }
                Log.e("LanguageType", locale.toString())
                //设置语言类型
                configuration.setLocale(locale)
                //更新配置
                return context.createConfigurationContext(configuration)
            }
        }

        return context
    }

    /**
     * 兼容当前系统环境及以下
     */
    private fun changeResourceLanguage(context: Context, language: String) {
        val resources = context.resources
        val configuration = resources.configuration
        var locale = types[language]
        if (locale == null) {
            locale = types["en"]!!
        }
        //更改为选择的语言
        configuration.setLocale(locale)
        //更新配置
        val dm = resources.displayMetrics
        resources.updateConfiguration(configuration, dm)
    }

    fun changeAppLanguage(context: Context, language: String) {
        // On O and above this does nothing, so there only updateResources changes the locale.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            changeResourceLanguage(context, language)
        }
    }

    private fun initLocale(): String {
        //默认语言
        val curLang = Locale.getDefault().language
        // Only the language part is compared, so zh-TW devices also get CHINESE and a "fr" device
        // gets ENGLISH.
        return if (curLang == "zh") {
            CHINESE
        } else if (curLang == "ja") {
            JAPANESE
        } else ENGLISH
    }

    /**
     * 获取支持的语言类型
     */
    private val types = mutableMapOf(
        Pair(CHINESE, Locale.SIMPLIFIED_CHINESE),
        Pair(ENGLISH, Locale.ENGLISH),
        Pair(JAPANESE, Locale.JAPANESE)
    )


    /**
     * With "ja" stored, this returns "?language=ja".
     */
    fun webLanguageParam() = "?language=${nowLanguage()}"


    fun nowLanguage() = SafeSPUtils.getString(KEY_LANGUAGE, initLocale())

}
