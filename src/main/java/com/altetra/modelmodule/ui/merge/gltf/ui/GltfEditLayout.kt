package com.altetra.modelmodule.ui.merge.gltf.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.util.Log
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant
import com.altetra.modelmodule.ui.merge.gltf.weight.CenterSeekBar
import java.lang.reflect.Proxy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import history.mapRotation
import callback.KiriCallbackHandler

class GltfEditLayout {
    private suspend fun toggleFirstFlagDelayed() {
        delay(50L)
        // Sends the toggled value before flipping the local flag; reversing these two lines would
        // send the unchanged state.
        sendRotationModeToWeb(!isRotateActive())
        setRotateActive(!isRotateActive())
        GltfConstant.updateSendToWebData()
        refreshButtonsLater()
    }
    private suspend fun toggleSecondFlagDelayed() {
        delay(50L)
        sendCropModeToWeb(!isCropActive())
        setCropActive(!isCropActive())
        GltfConstant.updateSendToWebData()
        refreshButtonsLater()
    }
    private suspend fun toggleThirdFlagDelayed() {
        delay(50L)
        sendTintModeToWeb(!isTintActive())
        setTintActive(!isTintActive())
        GltfConstant.updateSendToWebData()
        refreshButtonsLater()
    }
    /**
     * Sets rescale mode to the given value instead of toggling it.
     */
    private suspend fun setFlagDelayed(value: Boolean) {
        delay(50L)
        sendRescaleModeToWeb(value)
        setRescaleActive(value)
        GltfConstant.updateSendToWebData()
        refreshButtonsLater()
    }
    private suspend fun sendToWebEditRotateStep() {
        sendRotateDataToWeb()
    }
    inner class RotateSeekBarListener : CenterSeekBar.OnSeekBarChangeListener {
        // No-op fallback for the callbacks this listener does not handle itself
        private val callbackProxy = Proxy.newProxyInstance(
            CenterSeekBar.OnSeekBarChangeListener::class.java.classLoader,
            arrayOf(CenterSeekBar.OnSeekBarChangeListener::class.java),
            KiriCallbackHandler.invocationHandler()
        ) as CenterSeekBar.OnSeekBarChangeListener
        @SuppressLint("SetTextI18n")
        override fun onProgressChanged(seekBar: CenterSeekBar?, progress: Int, fromUser: Boolean) {
            Log.i(TAG, "onProgressChanged: 收到回调的进度:$progress")
            // The shown angle is progress minus 180: progress 90 shows -90°, progress 180 shows
            // 0°.
            binding.layoutRotate.tvRotateValue.text = "${progress-180}°"
            applyRotationAngle(progress)
        }

        override fun onStartTrackingTouch(seekBar: CenterSeekBar?) {
            // Records the rotation before dragging begins, so history keeps the pre-drag value; if
            // any link in the chain is null, null is recorded.
            getRotationHistory().record(GltfConstant.sendToWebData?.data?.rotation?.mapRotation())
            refreshButtonsLater()
        }

        override fun onStopTrackingTouch(seekBar: CenterSeekBar?) {
            callbackProxy.onStopTrackingTouch(seekBar)
        }
    }
}

private class AnimationEndListener(
    private val cancelled: Ref.BooleanRef,
    private val layout: GltfEditLayout,
    private val visibility: Int,
) : AnimatorListenerAdapter() {
    /**
     * Android calls onAnimationEnd after a cancel too, so this flag is what stops the end handler.
     */
    override fun onAnimationCancel(animation: Animator) {
        cancelled.element = true
    }

    override fun onAnimationEnd(animation: Animator) {
        // A cancelled animation leaves the visibility and the height animator unchanged.
        if (cancelled.element) return
        layout.applyVisibility(visibility)
        layout.setHeightAnimator(null)
    }
}
