/*
 * Declares an IntDef annotation whose companion holds the five status codes, so lint flags ints
 * outside 0 to 4 wherever the annotation is applied; the annotation is also retained at runtime.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.IntDef

/*1 - 失败，0 - 处理中，2-成功 ,3-队列中, 4-已删除*/
@IntDef(
    MeshStatus.PROCESSING,
    MeshStatus.FAILED,
    MeshStatus.SUCCESS,
    MeshStatus.QUEUING,
    MeshStatus.DELETED
)
@Retention(AnnotationRetention.RUNTIME)
annotation class MeshStatus {
    companion object {
        const val PROCESSING = 0
        const val FAILED = 1
        const val SUCCESS = 2
        const val QUEUING = 3
        const val DELETED = 4
    }
}
