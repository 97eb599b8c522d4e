/*
 * Callback contract for a tap on a big image, receiving the activity, tapped view and item
 * position.
 */
package top.quanotra.mkbaselib.widget.imageviewer.view.listener

import android.app.Activity
import android.view.View

interface OnBigImageClickListener {
    /**
     * 用户点击图片时候的回调事件
     */
    fun onClick(activity: Activity, view: View, position: Int)
}
