package com.altetra.modelmodule.ui.merge.ar

import android.util.Log
import com.belnovik.libcore.helper.GravityHelper
import mode.TakeMode

internal class GravityDataListener(
    private val layout: ARScanLayout
) : GravityHelper.GravityInfoListener {
    override fun loadData(data: FloatArray) {
        Log.i(layout.TAG, "loadData: 回调重力感应数据:$data")
        layout.gravityData = data
        val takeMode = layout.takeMode
        // The reading is stored first; a capture starts only in gravity or timer modes, and other
        // modes just keep the data.
        if (takeMode == TakeMode.GravityMode ||
            takeMode == TakeMode.GravityAutoMode) {
            layout.startGravityCaptureIfIdle()
        } else if (takeMode == TakeMode.TimerMode ||
            takeMode == TakeMode.TimerAutoMode) {
            layout.startTimerCaptureIfIdle()
        }
    }
}
