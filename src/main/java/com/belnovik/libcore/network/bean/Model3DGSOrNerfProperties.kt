package com.belnovik.libcore.network.bean

import androidx.annotation.Keep

/**
 * No parameter has a default and none is nullable, so every field must be given and there is no
 * no-argument constructor.
 */
@Keep
data class Model3DGSOrNerfProperties(
    var taskId: String,//唯一标识
    var createTime: Long,//创建时间
    var isVisibility: Boolean,//可见性
    var property: Int,
    var aiTrain: Boolean,//是否启用 ai 训练
    var name: String,//模型名字
    //时长
    var duration: Int,
    //封面
    var coverUrl: String,
    //分数
    var score: Int,
    var scanType:Int,
    //上传类型
    var uploadType:Int,
    var isMesh:Boolean,//是否是 Mesh
    var isMask:Boolean,
    var fileFormat:Int
)
