/*
 * Immutable, Java-serializable parameters for a retopo request; only textureQuality and fileFormat
 * have no defaults, so every caller must supply them.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RetopoParams(
    /**
     * 目标四边面数
     */
    val targetQuadCount: Float = 0.5f,
    /**
     * 曲率比
     */
    val curvatureRation: Int = 55,
    /**
     * 开启PBR
     */
    val isEnablePbr: Boolean = false,
    /**
     * 贴图质量
     */
    val textureQuality: Int,
    /**
     * 导出文件格式
     */
    val fileFormat: Int,
) : Serializable
