/*
 * Holds adjustment settings as mutable fields, with numbers starting at 0.0, the flag false and
 * the list empty.
 */
package com.altetra.modelmodule.ui.merge.gltf.bean

import androidx.annotation.Keep

/**
 * 图片调整参数信息
 */
@Keep
class ToningParam {
    var brightnessVal = 0.0

    var saturationVal = 0.0

    var contrastVal = 0.0

    var autoCorrection = false

    var gammaVal = 0.0

    var toneVal = 0.0

    var temperatureVal = 0.0

    var sharpnessVal = 0.0

    /**
     * Starts empty, and no list length is enforced here.
     */
    var thresholdVal: MutableList<Double> = ArrayList<Double>()
}
