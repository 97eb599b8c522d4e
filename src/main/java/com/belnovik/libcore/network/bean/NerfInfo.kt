package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 模型信息
 * @property id Long 主键id
 * @property taskId String 任务id
 * @property createTime Long 创建日期
 * @property updateTime Long 更新日期
 * @property status Int 状态
 * @property name String 模型名称
 * @property coverPath String 模型封面
 * @property property Int 模型属性
 * @property score Int 模型质量
 */
@Keep
data class NerfInfo(
    val id: Long = 0,
    val taskId: String = "",
    val createTime: Long = 0,
    val updateTime: Long = 0,@MeshStatus val status: Int = 1,
    var name: String = "",
    val coverPath: String = "",
    var property: Int = 1,
    var calculateType: Int = 0,
    var isMesh: Boolean = false,
    var score: Int = 0,
    var topologyStatus: Int = -1
) : Serializable
