/*
 * A mutable set of texture tint adjustments with neutral defaults. copyFrom overwrites every field
 * in place. isSame compares the adjustments and isauto but skips index. hasChange uses isSame
 * against a default instance.
 */
package com.belnovik.libcore.model_viewer

import androidx.annotation.Keep

@Keep
data class TextureTintParams(
    var upper: Int = 255,
    var lower: Int = 0,
    var sharpening: Int = 0,
    var wb: Int = 0,
    var tint: Int = 0,
    var saturation: Int = 0,
    var gamma: Int = 0,
    var brightness: Int = 0,
    var contrast: Int = 0,
    var index: Int = -1,
    var isauto: Boolean = false
) {

    /**
     * A plain integer sum. A default instance sums to 255, because only upper is nonzero.
     */
    fun getSum(): Int {
        return upper + lower + sharpening + wb + tint + saturation + gamma + brightness + contrast
    }

    /**
     * All eleven fields are copied, index included, even though isSame ignores index.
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

    /**
     * Each adjustment is compared with its default (upper 255, the rest 0); index and isauto are
     * not considered.
     */
    fun hasChange(): Boolean {
        return !isSame(TextureTintParams(isauto = isauto))
    }

    /**
     * Two params that differ only in index count as the same here, though data-class equals would
     * tell them apart.
     */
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
}
