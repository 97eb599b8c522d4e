/*
 * Works only on the DefaultAutoFocusMarker view: onTouchUp shows it and runs its start and end
 * animation, and resetFocus clears and hides it. Nothing here talks to the camera.
 */
package com.altetra.modelmodule.ui.merge.photo

import android.view.MotionEvent
import android.view.View
import com.belnovik.libcore.widget.camera.DefaultAutoFocusMarker

/**
 * 拍照页点按对焦：对焦框移到手指处并播放对焦动画。
 * 相机本身一直连续自动对焦，对焦框只提示点按的位置。
 */
class FocusPanel(private val marker: DefaultAutoFocusMarker) {

    fun onTouchUp(event: MotionEvent) {
        marker.visibility = View.VISIBLE
        marker.onFocusStart { marker.refreshPosition(event.x, event.y) }
        // The end animation is posted 300 ms later on the marker's own message queue.
        marker.postDelayed({ marker.onFocusEnd(true) }, 300L)
    }

    /** 切换到对焦模式时收起对焦框 */
    fun resetFocus() {
        marker.clearAnimation()
        marker.visibility = View.INVISIBLE
    }
}
