/*
 * Serializable holder of shooting settings: mode flags plus the last chosen exposure, ISO and
 * shutter indices.
 */
package com.belnovik.libcore.widget.camera

import java.io.Serializable

class TakeShootParam : Serializable {
    var isUseAMode = true
    var mModeType: Int = 1
    var isUseAutoAEMode = true
    var lastExposureIndex: Int = -1000
    var lastExposureProgress: Float = 0f
    var lastIsoIndex = 5
    var lastShutterIndex = 0
    override fun toString(): String {
        // The string labels isUseAMode as takeMode and leaves out lastExposureProgress.
        return "TakeShootParam(takeMode=$isUseAMode, mModeType=$mModeType, isUseAutoAEMode=$isUseAutoAEMode, lastExposureIndex=$lastExposureIndex, lastIsoIndex=$lastIsoIndex, lastShutterIndex=$lastShutterIndex)"
    }


}
