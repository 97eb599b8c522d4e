package com.altetra.modelmodule.ui.merge.gltf.bean

import androidx.annotation.Keep

/**
 * Gltf 模型, 图片处理公共指令下发数据
 */
@Keep
data class GltfCommonCmdToWeb(
    /**
     * 事件类型
     */
    val eventType: String = "",
    /**
     * 数据
     */
    val data: Any,
)
