package com.altetra.modelmodule.ui.merge.photo

import android.os.CountDownTimer
import android.util.Log
import mode.TakeMode
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.AutoTakeHelperFinalVersion
import com.belnovik.libcore.helper.GravityHelper
import com.belnovik.libcore.helper.MoveFastType
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.utils.util.VibrateUtils
import config.AppConfig
import panel.OnDataChangedListener
import panel.PanelIndex
import callback.KiriCallbackHandler
import java.lang.reflect.Proxy

class PhotoScanLayout () {
    private class AutoTakeDataListener(private val layout: PhotoScanLayout) : AutoTakeHelperFinalVersion.DataListener {
        private val delegate: AutoTakeHelperFinalVersion.DataListener = Proxy.newProxyInstance(
            AutoTakeHelperFinalVersion.DataListener::class.java.classLoader,
            arrayOf(AutoTakeHelperFinalVersion.DataListener::class.java),
            KiriCallbackHandler.createHandler()
        ) as AutoTakeHelperFinalVersion.DataListener

        override fun prepared(value: Boolean) {
            // Runs on the layout's thread, because setPaused touches view state.
            layout.post {
                notifyPrepared(layout, value)
            }
        }

        override fun takePic() {
            Log.i(layout.TAG, "满足条件,请求拍照")
            layout.mainScope.launch {
                layout.startGravityOrTimer()
            }
        }

        override fun moveFast(type: MoveFastType) {
            // At most one toast per 1000 ms. lastToast is updated before the launch, so calls
            // arriving together do not both pass.
            if (System.currentTimeMillis() - layout.lastToast > 1000){
                layout.lastToast = System.currentTimeMillis()
                layout.mainScope.launch {
                    ToastUtils.T(R.string.m_model_g_model_take_shoot_hint_move_fast)
                }
            }
        }

        override fun frequencyLoad(
            time: Long,
            xRotate: Long,
            x: Double,
            yRotate: Double,
            y: Int,
            angle: Int
        ) {
            delegate.frequencyLoad(time, xRotate, x, yRotate, y, angle)
        }

        companion object {
            private fun notifyPrepared(layout: PhotoScanLayout, value: Boolean) {
                setPaused(layout, value)
            }
        }
    }

    private class GravityDataListener(private val layout: PhotoScanLayout): GravityHelper.GravityInfoListener{

        override fun loadData(data: FloatArray) {
            Log.i(layout.TAG,"loadData: 回调重力感应数据:" + data + ",takeMode:" + layout.takeMode + ",select:"+ AppConfig.select())
            // The reading is stored for every mode, even modes that start nothing.
            layout.gravityData = data
            when(layout.takeMode){
                TakeMode.Timer,TakeMode.Auto->{
                    startTakeWithDelay(layout)
                }
                // These modes pass the reading on at once, with no delay.
                TakeMode.Delayed,TakeMode.Callback->{
                    startTakeWithDelayCallback(layout)
                }
                else -> Unit
            }
        }

    }

    private class PanelChangeListener(private val layout: PhotoScanLayout) : OnDataChangedListener {
        private val delegate: OnDataChangedListener = Proxy.newProxyInstance(
            OnDataChangedListener::class.java.classLoader,
            arrayOf(OnDataChangedListener::class.java),
            KiriCallbackHandler.createHandler()
        ) as OnDataChangedListener

        override fun onDataChanged(position: Int, index: PanelIndex) {
            // 1 opens a session (active, recording, focus index, camera reset), 2 sets the
            // secondary index, 3 stops recording at the last index. Other positions and a null
            // takeProcessor change nothing.
            when(position) {
                1 -> {
                    layout.takeProcessor?.editor()?.setActive(true)
                    layout.takeProcessor?.editor()?.setRecording(true)
                    layout.takeProcessor?.editor()?.setFocusIndex(index.value())
                    layout.takeProcessor?.markFocus(index.value())
                    layout.cameraHelper?.reset()
                }

                2 -> {
                    layout.takeProcessor?.editor()?.setActive(false)
                    layout.takeProcessor?.editor()?.setSecondaryIndex(index.value())
                    layout.takeProcessor?.markSecond(index.value())
                }

                3 -> {
                    layout.takeProcessor?.editor()?.setRecording(false)
                    layout.takeProcessor?.editor()?.setLastIndex(index.value())
                    layout.takeProcessor?.markLast(index.value())
                }

                else -> Unit
            }
        }

        override fun onParamChanged(position: Int, currentValue: PanelIndex) {
            delegate.onParamChanged(position, currentValue)
        }

        override fun changToAMode() {
            delegate.changToAMode()
        }
    }

    private class PCountDown(
        private val totalTime: Float,
        private val layout: PhotoScanLayout,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            // The last tick usually arrives before zero, so the bar is forced to full here.
            layout.mBinding.timerProgress.progress = 100
            layout.countdowning = false
            // runCatching keeps a failed cancel from skipping the vibration and the capture below.
            runCatching { layout.countDownTimer?.cancel() }
            VibrateUtils.vibrate(10)
            Log.i(layout.TAG,"dev 定时拍照定时结束,开始拍。。。:"+layout.timerStarted)
            // The capture only runs if timerStarted is still true when the countdown ends.
            if (layout.timerStarted) {
                layout.startGravityOrTimerLoad()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // totalTime must be in milliseconds, like millisUntilFinished, for the result to run
            // 0..100. Float division keeps the fraction: 3000 total with 1500 left gives 100 * (1
            // - 0.5) = 50.
            val progress = 100 * (1 - millisUntilFinished / totalTime)
            layout.mBinding.timerProgress.progress = progress.toInt()
        }

    }

    private class TakePhotoAction(private val layout: PhotoScanLayout) {
        /**
         * Must run on the main thread because it changes view colors. delay suspends without
         * blocking that thread.
         */
        suspend fun invoke() {
            // short black flash as shutter feedback
            layout.mBinding.flashCover.setBackgroundColor(ColorUtils.getColor(R.color.color_black))
            delay(20)
            layout.mBinding.flashCover.setBackgroundColor(ColorUtils.getColor(R.color.ps_color_transparent))
        }
    }

    private class PrepareQuitAction(private val layout: PhotoScanLayout) {
        operator fun invoke() {
            quitPage(layout)
        }
    }

    private class UpgradeVipAction(private val layout: PhotoScanLayout) {
        operator fun invoke() {
            // The loading dialog is closed first so it does not stay over the hint. activity must
            // be non-null here.
            layout.dismissLoadingDialog()
            val dialog = CommonHintDialog(layout.activity!!)
            dialog.show(
                layout.activity!!.getString(R.string.m_vip_g_google_connection_failed_dialog_title),
                layout.activity!!.getString(R.string.m_vip_g_google_connection_failed_dialog_content),
                confirmText = layout.activity!!.getString(R.string.ok),
                confirmCallback = {}
            )
        }
    }

    private class PrepareQuitDelayAction(private val layout: PhotoScanLayout) {
        suspend operator fun invoke() {
            // The page quits after 1 s.
            delay(1000)

            quitPage(layout)
        }
    }

    companion object {
        /**
         * When paused is true, resumeTake clears paused and timerStarted straight away, so only
         * isPrepare stays true and a capture is scheduled 3 s later.
         */
        private fun setPaused(layout: PhotoScanLayout, paused: Boolean) {
            layout.paused = paused
            layout.timerStarted = paused
            layout.isPrepare = paused
            if (paused) {
                resumeTake(layout)
            } else {
                layout.activity?.runOnUiThread {
                    layout.openPause()
                }
            }
        }

        private fun startTakeWithDelay(layout: PhotoScanLayout) {
            // gravityData is read after the 3 s delay, so the newest reading is used. Each call
            // starts its own coroutine, so two calls within 3 s start two captures.
            layout.mainScope.launch {
                delay(3000)
                layout.startTake(layout.gravityData)
            }
        }

        private fun quitPage(layout: PhotoScanLayout) {
        }

        private fun resumeTake(layout: PhotoScanLayout) {
            layout.timerStarted = false
            layout.paused = false
            startTakeWithDelay(layout)
        }

        private fun startTakeWithDelayCallback(layout: PhotoScanLayout) {
            layout.loadGravityData(layout.gravityData)
        }
    }
}
