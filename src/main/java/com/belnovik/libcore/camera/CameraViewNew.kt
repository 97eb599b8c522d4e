/*
 * A full-size container that stacks a SurfaceView, exposed for a camera preview, under a
 * BlinkingView of the same size. blinkingView is lazy, but init adds it to the layout, so it
 * exists from construction.
 */
package com.belnovik.libcore.camera

import android.annotation.SuppressLint
import android.content.Context
import android.view.SurfaceView
import android.widget.FrameLayout
import com.belnovik.libcore.widget.camera.BlinkingView

/**
 * 相机预览控件：CameraHelper 在 mSurfaceView 上显示后置相机的预览，拍照时闪烁一次。
 */
@SuppressLint("ViewConstructor")
class CameraViewNew(context: Context) : FrameLayout(context) {

    val mSurfaceView = SurfaceView(context)

    private val blinkingView by lazy { BlinkingView(context) }

    init {
        addView(mSurfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(blinkingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * 拍照时的黑屏闪烁，同 CustomCameraView
     */
    fun showTakeBlinking() {
        // show and hide run back to back on the calling thread.
        blinkingView.show()
        blinkingView.hide()
    }
}
