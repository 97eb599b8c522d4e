/*
 * Mutable holder for a single token string, which defaults to empty.
 */
package com.belnovik.libcore.widget.t3dgs.bean

import androidx.annotation.Keep

@Keep
class T3dgsGenerate {
    var token: String = ""
}
