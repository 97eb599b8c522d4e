/*
 * Supplies the window manager and layout parameters for a toast drawn inside an activity's own
 * window, overriding two hooks of MKToast.
 */
package top.quanotra.mkbaselib.toast.inner

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.WindowManager

/**
 * desc: Activity Context 的吐司
 *
 * */
internal class ActivityToast(val mContext: Context) : MKToast(mContext) {

    override fun getWMManager(): WindowManager? {
        // 反向获取 Activity 的 WindowManager，非 Activity 时返回 null
        val activity = mContext as? Activity
        return activity?.windowManager
    }

    override fun getWMParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        params.apply {
            // Not focusable, so key input and focus stay with the activity window underneath the
            // toast.
            this.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            this.format = PixelFormat.TRANSLUCENT
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.width = WindowManager.LayoutParams.WRAP_CONTENT
            // Reuses the platform's standard toast show and hide animation.
            this.windowAnimations = android.R.style.Animation_Toast
        }
        return params
    }
}
