/*
 * Builds a new ActivityToast for the given context on every make call, which callers then
 * configure and show.
 */
package top.quanotra.mkbaselib.toast

import android.content.Context
import top.quanotra.mkbaselib.toast.inner.ActivityToast
import top.quanotra.mkbaselib.toast.inner.IToast

/**
 * desc: 吐司入口，吐司显示在传入的 Activity 窗口上
 */
object MKEasyToast {

    @JvmStatic
    fun make(context: Context): IToast = ActivityToast(context)
}
