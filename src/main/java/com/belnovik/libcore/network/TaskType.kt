/*
 * Task statuses held as lowercase strings; besides Running, Fail, Success and Queuing there are
 * All and Deleted.
 */
package com.belnovik.libcore.network

sealed class TaskType(val value: String) {
    /**
     * String templates therefore print the bare value, such as running.
     */
    override fun toString(): String {
        return value
    }


    /**
     * 运行中
     */
    object Running: TaskType("running"){
    }

    /**
     * 失败的
     */
    object Fail: TaskType("fail"){

    }

    /**
     * 成功的
     */
    object Success: TaskType("success"){
    }

    /**
     * 排队中
     */
    object Queuing: TaskType("queuing"){
    }
    /**
     * 全部的
     */
    object All: TaskType("all"){
    }

    /**
     * 删除的
     */
    object Deleted: TaskType("deleted"){
    }

}
