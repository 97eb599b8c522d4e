/*
 * Holds one language code with remarks text, both starting empty.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep

@Keep
class TitleMultiLanguage {
    var languageCode = ""
    var remarks = ""
}
