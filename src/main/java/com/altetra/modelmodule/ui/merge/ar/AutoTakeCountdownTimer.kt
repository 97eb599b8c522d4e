/*
 * Drives the capture button's progress ring during a timed-photo countdown; when the countdown
 * ends it fills the ring, clears the layout's countdown flag, vibrates, and starts a timer capture
 * if the timer is still on.
 */
package com.altetra.modelmodule.ui.merge.ar

import android.os.CountDownTimer
import android.util.Log
import com.blankj.utilcode.util.VibrateUtils

internal class AutoTakeCountdownTimer(
    private val progressScale: Float,
    private val layout: ARScanLayout,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        layout.mBinding.acivStart2Ar.progress = 100
        layout.countdowning = false
        // Cancelling is wrapped in runCatching so a failure there cannot stop the capture below.
        kotlin.runCatching { layout.countDownTimer?.cancel() }
        VibrateUtils.vibrate(10L)
        Log.i(layout.TAG, "dev 定时拍照定时结束,开始拍。。。")
        if (layout.timerStarted) {
            layout.startTimerCaptureIfIdle()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // The scale comes from progressScale, not millisInFuture: with 3000 and 1500 ms left, 100
        // * (1 - 0.5) gives 50.
        val showProgress = 100 * (1 - millisUntilFinished / progressScale.toFloat())
        layout.mBinding.acivStart2Ar.progress = showProgress.toInt()
    }
}
