/*
 * Checks whether the app's current language, as reported by MKMultiLanguageHelper, matches a JDK
 * Locale on both language and country. If the current language info is null, both safe-call
 * comparisons yield false. Each check fetches that info twice. The JvmName annotation makes Java
 * callers see these functions on ModelLabelHelperKt.
 */
@file:JvmName("ModelLabelHelperKt")

package com.belnovik.libcore.helper

import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import java.util.Locale

/**
 * For example, language "zh" with country "CN" gives true, and "zh" with "TW" gives false.
 */
fun isCurrentUseChinese(): Boolean {
    val simplifiedChineseLocal = Locale.SIMPLIFIED_CHINESE
    return MKMultiLanguageHelper.instance.getCurrentLanguageInfo()?.languageLocaleName == simplifiedChineseLocal.language &&
            MKMultiLanguageHelper.instance.getCurrentLanguageInfo()?.languageLocaleCountry == simplifiedChineseLocal.country
}

/**
 * Language "fr" with country "FR" matches. French with any other country, such as "CA", does not.
 */
fun isCurrentUseFrance(): Boolean {
    val frenchLocal = Locale.FRANCE
    return MKMultiLanguageHelper.instance.getCurrentLanguageInfo()?.languageLocaleName == frenchLocal.language &&
            MKMultiLanguageHelper.instance.getCurrentLanguageInfo()?.languageLocaleCountry == frenchLocal.country
}

/**
 * Compares against both the language and the country of Locale.JAPANESE, in the same way as the
 * other checks.
 */
fun isCurrentUseJapanese(): Boolean {
    val japaneseLocal = Locale.JAPANESE
    return MKMultiLanguageHelper.instance.getCurrentLanguageInfo()?.languageLocaleName == japaneseLocal.language &&
            MKMultiLanguageHelper.instance.getCurrentLanguageInfo()?.languageLocaleCountry == japaneseLocal.country
}
