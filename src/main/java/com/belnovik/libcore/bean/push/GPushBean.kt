/*
 * Title, content and data strings of a push message.
 */
package com.belnovik.libcore.bean.push

import androidx.annotation.Keep

/**
 * google push bean
 */
@Keep
class GPushBean {
    var title:String = ""
    var content:String = ""
    var data:String = ""
}
