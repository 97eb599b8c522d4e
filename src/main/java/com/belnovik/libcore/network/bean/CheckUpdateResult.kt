/*
 * Holds the result of an update check as a Serializable object; its properties start as empty
 * strings, zero or false, and only isForceUpdate can be set from outside the class.
 */
package com.belnovik.libcore.network.bean

import java.io.Serializable

class CheckUpdateResult : Serializable {
    val name = ""
    var versionNumber: Long = 0
        private set
    val remark = ""
    var type = 0
        private set
    var status = 0
        private set
    var isUp = false
        private set
    val creator = ""
    val operator = ""
    val deviceType = ""
    val imgName = ""
    var isForceUpdate = false
    /**
     * Lists every property except isForceUpdate.
     */
    override fun toString(): String {
        return "CheckUpdateResult(name='$name', versionNumber=$versionNumber, remark='$remark', type=$type, status=$status, isUp=$isUp, creator='$creator', operator='$operator', deviceType='$deviceType', imgName='$imgName')"
    }
}
