package top.quanotra.mkbaselib.widget.imageviewer.view.listener

import android.app.Activity
import android.view.View

/**
 * Both members are abstract, so every subclass must supply the click action and the intercept
 * flag.
 */
abstract class OnDownloadClickListener {
    /**
     * 用户点击“下载”按钮的回调
     *
     * @param activity          点击按钮所处页面
     * @param view              点击的按钮
     * @param position          当前显示的条目位置, 相对于总的条目
     */
    abstract fun onClick(activity: Activity, view: View, position: Int)

    abstract fun isInterceptDownload(): Boolean
}
