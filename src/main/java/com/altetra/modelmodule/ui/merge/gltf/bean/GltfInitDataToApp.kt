package com.altetra.modelmodule.ui.merge.gltf.bean

import androidx.annotation.Keep

/**
 * Gltf 模型相关初始化回传数据
 */
@Keep
class GltfInitDataToApp {
    /**
     * 模型顶点信息
     */
    var vertices: Vertices? = null

    /**
     * 模型基础信息, x,y 或 z，用于在缩放拖动条下层显示不同的数据
     */
    var axis = "x"

    /**
     * 最小缩放系数
     */
    var minScale: Double? = null

    /**
     * 最大缩放系数
     */
    var maxScale: Double? = null

    /**
     * 自动调色
     */
    var autoToing: AutoToing? = null

    /**
     * 模型选择旋转方式时，用于显示到缩放拖动条下方对应的显示
     */
    var rotatePointCoordinate: RotatePointCoordinate? = null

    /**
     * 模型重新选择初始化旋转角度
     */
    var rotation: Rotation? = null

    /**
     * 模型重新选择初始化缩放系数属性
     */
    var rescaleParam: RescaleParam? = null

    /**
     * 模型重新编辑时，初始化调色参数
     */
    var toningParam: ToningParam? = null
}
