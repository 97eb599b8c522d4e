/*
 * Mutable push record for a task keyed by taskId, with a nested PushUserInfo left null until set.
 */
package com.belnovik.libcore.bean.push

import androidx.annotation.Keep
import com.belnovik.libcore.network.bean.MeshStatus

@Keep
class NerfVO {
    var id = 0
    var taskId: String = ""
    var name: String = ""
    var createTime: Long = -1
    @MeshStatus
    var status: Int = 0
    var userInfo: PushUserInfo? = null

    override fun toString(): String {
        return "NerfVO(id=$id, taskId='$taskId', name='$name', createTime=$createTime, status=$status)"
    }

    /**
     * Judged by taskId alone, not by id or name.
     */
    fun isEmptyInfo(): Boolean {
        return taskId.isEmpty()
    }
}
