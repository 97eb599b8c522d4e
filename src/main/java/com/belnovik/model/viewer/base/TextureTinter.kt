/*
 * Declares the controls a texture tinter offers: one integer setter per tint adjustment, an
 * automatic threshold tune that reports its upper and lower result through a callback, and calls
 * that cache, read back, restore or reset the tint parameters held as TextureTintParams.
 */
package com.belnovik.model.viewer.base

import com.belnovik.model.viewer.entity.AutoTuneThreshParams
import com.belnovik.model.viewer.entity.TextureTintParams

interface TextureTinter {
    /** 上限*/
    fun changeUpper(upper: Int)

    /** 下限*/
    fun changeLower(lower: Int)

    /** 锐化*/
    fun changeSharpening(sharpening: Int)

    /** 白平衡*/
    fun changeWB(wb: Int)

    /** 色调*/
    fun changeTint(tint: Int)

    /** 饱和度*/
    fun changeSaturation(sat: Int)

    /** Gamma*/
    fun changeGamma(gamma: Int)

    /** 亮度*/
    fun changeBrightness(brightness: Int)

    /** 对比度*/
    fun changeContrast(contrast: Int)

    /** 自动调整阈值*/
    fun autoTuneTextureThresh(onChanged: (AutoTuneThreshParams) -> Unit)

    /** 获取上一次的调色参数*/
    fun getLastTextureTintParams(): TextureTintParams?

    /** 恢复上一次的调色参数*/
    fun restoreLastTextureTint()

    /** 重置调色参数*/
    fun resetTextureTint()

    /** 缓存调色参数*/
    fun cacheTintParams()
}
