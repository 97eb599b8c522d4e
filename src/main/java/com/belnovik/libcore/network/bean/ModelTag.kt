/*
 * Mutable tag with a name and id, defaulting to empty and zero.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep

@Keep
class ModelTag {
    var tagName:String = ""
    var id = 0
}
