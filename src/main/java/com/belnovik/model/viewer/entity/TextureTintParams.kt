/*
 * Mutable tint settings: upper defaults to 0xff and every other adjustment to 0, with a scheme
 * index and an auto flag alongside. copyFrom overwrites every field in place, isSame compares all
 * fields except index, hasChange compares against a fresh default with the same isauto, and sum
 * adds the nine adjustments.
 */
package com.belnovik.model.viewer.entity

/** 纹理调色数据*/
data class TextureTintParams(
    /** 上限*/
    var upper: Int = 0xff,

    /** 下限*/
    var lower: Int = 0,

    /** 锐化*/
    var sharpening: Int = 0,

    /** 白平衡*/
    var wb: Int = 0,

    /** 色调*/
    var tint: Int = 0,

    /** 饱和度*/
    var saturation: Int = 0,

    /** Gamma*/
    var gamma: Int = 0,

    /** 亮度*/
    var brightness: Int = 0,

    /** 对比度*/
    var contrast: Int = 0,

    /** 调色方案的 index*/
    var index: Int = -1,

    /** 是否自动调色*/
    var isauto: Boolean = false
) {
    /**
     * Unlike isSame, this also copies index, so the receiver ends up equal to params field for
     * field.
     */
    fun copyFrom(params: TextureTintParams) {
        upper = params.upper
        lower = params.lower
        sharpening = params.sharpening
        wb = params.wb
        tint = params.tint
        saturation = params.saturation
        gamma = params.gamma
        brightness = params.brightness
        contrast = params.contrast
        index = params.index
        isauto = params.isauto
    }

    /** 是否与 params 一样（不比较 index）*/
    fun isSame(params: TextureTintParams): Boolean {
        return upper == params.upper &&
                lower == params.lower &&
                sharpening == params.sharpening &&
                wb == params.wb &&
                tint == params.tint &&
                saturation == params.saturation &&
                gamma == params.gamma &&
                brightness == params.brightness &&
                contrast == params.contrast &&
                isauto == params.isauto
    }

    /** 各个调整参数是否与默认值不同 */
    fun hasChange(): Boolean {
        // Each adjustment is compared with its default (upper 0xff, the rest 0); index and isauto
        // are not considered.
        return !isSame(TextureTintParams(isauto = isauto))
    }

    /** 各个调色项的数值相加*/
    val sum: Int
        get() {
            // index and isauto are left out; the defaults sum to 255, not 0, and e.g. upper 200,
            // lower 10, brightness 5 with the rest 0 give 215.
            return upper +
                    lower +
                    sharpening +
                    wb +
                    tint +
                    saturation +
                    gamma +
                    brightness +
                    contrast
        }
}
