/*
 * User id and email for a push; the id defaults to -1.
 */
package com.belnovik.libcore.bean.push

import androidx.annotation.Keep

@Keep
class PushUserInfo {
    var userId:Long = -1
    var userEmail:String = ""
}
