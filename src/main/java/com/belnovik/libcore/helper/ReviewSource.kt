/*
 * Closed set of singleton cases, each carrying a string value, and @Keep protects them from
 * removal or renaming by shrinking.
 */
package com.belnovik.libcore.helper

import androidx.annotation.Keep

@Keep
sealed class ReviewSource(val value: String) {
    object ThirdUpload : ReviewSource("ThirdUpload")
    object FirstExport : ReviewSource("FirstExport")
    object FirstThumbsUp : ReviewSource("FirstThumbsUp")
    object ExportModel : ReviewSource("ExportModel")
    object BoughtVIP : ReviewSource("BoughtVIP")
    object PromoCodeBoughtVIP : ReviewSource("BoughtVIP")
}
