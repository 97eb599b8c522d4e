/*
 * Stores a version code and a show-notification flag. The default -1 marks an empty config.
 */
package com.belnovik.libcore.bean

data class LocalNotifyConfig(
    val versionCode : Long = -1,
    var isShowNotify : Boolean = true
){
    /**
     * 判断是否为空配置，默认为-1
     */
    fun isEmpty() = versionCode == -1L
}
