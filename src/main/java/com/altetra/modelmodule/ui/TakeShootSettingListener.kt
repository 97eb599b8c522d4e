/*
 * Passes camera adjustments to the activity's camera view: dataChange picks a setting by its type
 * code and hands it the AdjustParam's current value.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.widget.camera.AdjustParam
import com.belnovik.libcore.widget.camera.OnDataChangedListener

class TakeShootSettingListener(private val activity: ModelTakeShootActivity1) : OnDataChangedListener {
    override fun dataChange(type: Int, index: AdjustParam) {
        // Codes 1, 2 and 3 select exposure, ISO and shutter speed, and any other code changes
        // nothing.
        when (type) {
            2 -> {
                // If customCameraView is null, the ?. call skips the update without error.
                activity.customCameraView?.changeCameraISO(index.current)
            }
            3 -> {
                activity.customCameraView?.changeCameraShutterSpeed(index.current)
            }
            1 -> {
                activity.customCameraView?.setExposure(index.current)
            }
        }
    }



    override fun changeToMMode(type: Int, param: AdjustParam) {}

    override fun changToAMode() {}
}
