package top.quanotra.mkbaselib.widget.imageviewer.view.listener

import android.app.Activity
import android.view.View

/**
 * Returning true consumes the long press, so no further handling of it happens.
 */
interface OnBigImageLongClickListener {
    /**
     * 用户长按图片时的回调
     *
     * @param activity 当前的activity
     * @param view     长按事件所处的view
     * @param position 当前显示的条目位置, 相对于总的条目
     * @return 是否拦截(消费该事件)
     */
    fun onLongClick(activity: Activity, view: View, position: Int): Boolean
}
