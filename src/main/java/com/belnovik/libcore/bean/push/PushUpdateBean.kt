/*
 * Status, page type and serialize string; pageType defaults to 1.
 */
package com.belnovik.libcore.bean.push

import androidx.annotation.Keep

@Keep
class PushUpdateBean {
    var status:Int = 0
    var pageType:Int = 1
    var serialize:String = ""
}
