package com.altetra.modelmodule.ui.merge.ar

import android.util.Log
import com.belnovik.libcore.helper.GravityHelper
import com.altetra.modelmodule.ui.merge.photo.TakeMode

internal class GravityDataListener(
    private val layout: ARScanLayout
) : GravityHelper.GravityInfoListener {
    override fun loadData(data: FloatArray) {
        Log.i(layout.TAG, "loadData: 回调重力感应数据:$data")
        layout.gravityData = data
        val takeMode = layout.takeMode
        // Reached through loadOnce. The reading is stored first so the capture that follows is
        // tagged with it; a capture starts only in auto or timer modes, other modes keep the data.
        if (takeMode == TakeMode.Auto || takeMode == TakeMode.Start) {
            layout.takeGravityPhoto()
        } else if (takeMode == TakeMode.Timer || takeMode == TakeMode.Countdown) {
            layout.startTimerCaptureOnce()
        }
    }
}
