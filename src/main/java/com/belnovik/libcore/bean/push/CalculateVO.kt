/*
 * Mutable, @Keep-annotated record of a calculation task with a default for every field, so an
 * unset value reads as zero, empty, -1 or null instead of failing.
 */
package com.belnovik.libcore.bean.push

import androidx.annotation.Keep
import com.belnovik.libcore.network.bean.MeshStatus

/**
 * 计算任务 记录bean
 */
@Keep
class CalculateVO {
    var id: Int = 0
    var calculateId: Int = 0
    var userEmail: String = ""
    var calculateName: String = ""
    var tagName: String = ""
    /**
     * Holds values restricted by the MeshStatus annotation.
     */
    @MeshStatus
    var status: Int = 0
    var fileFormat: Int = 0
    var modelQuality: Int = 0
    var isFavourite: Int = 0
    /**
     * The only nullable field, so callers must handle a missing image count.
     */
    var imgSum: Int? = null
    var createTime: Long = 0
    var handleTime: Long = 0
    var waitTime: Long = 0
    var startTime: Long = 0
    var finishTime: Long = 0
    var serialize: String = ""

    /**
     * Defaults to -1, apart from any zero or positive id.
     */
    var userId: Long = -1

    var visibility = true
    var createTimes: String = ""
    var ifMask: Int = 0

    var property:Int = -1

    /**
     * Leaves out calculateId, createTimes and property.
     */
    override fun toString(): String {
        return "CalculateVO(id=$id, userEmail='$userEmail', calculateName='$calculateName', tagName='$tagName', status=$status, fileFormat=$fileFormat, modelQuality=$modelQuality, isFavourite=$isFavourite, imgSum=$imgSum, createTime='$createTime', handleTime=$handleTime, waitTime=$waitTime, startTime=$startTime, finishTime=$finishTime, serialize='$serialize', userId=$userId, visibility=$visibility, ifMask=$ifMask)"
    }

    /**
     * Checks calculateName alone, so a record with other fields set but no name still counts as
     * empty.
     */
    fun isEmptyInfo() :Boolean {
        return calculateName.isEmpty()
    }
}
