/*
 * Generic holder pairing a cmd string, a resp flag that defaults to true, and nullable data of
 * type T.
 */
package com.belnovik.libcore.widget.t3dgs.bean

import androidx.annotation.Keep

@Keep
class T3dgsCmd<T> {
    var cmd: String = ""
    var resp: Boolean = true
    var data: T? = null
}
