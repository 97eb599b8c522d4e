/*
 * Push payload whose nested user, calculation and task objects start as new empty instances rather
 * than null.
 */
package com.belnovik.libcore.bean.push

import androidx.annotation.Keep

@Keep
class PushBean {
    var activityUrl:String? = null
    var type:Int = -1
    var pushName:String = ""
    var userInfo : PushUserInfo = PushUserInfo()
    var calculateInfo:CalculateVO = CalculateVO()
    var devInfo:NerfVO = NerfVO()
}
