/*
 * Pairs a language code with remarks; both default to empty strings.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep

@Keep
class DescriptionMultiLanguage {
    var languageCode = ""
    var remarks = ""
}
