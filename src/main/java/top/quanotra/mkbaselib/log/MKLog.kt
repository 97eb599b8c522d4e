package top.quanotra.mkbaselib.log

import com.blankj.utilcode.util.LogUtils

/**
 * Debug log of the base library, written through LogUtils.
 */
object MKLog {
    fun d(msg: Any?, args: Array<Any> = arrayOf()) = LogUtils.d(msg, *args)
}
