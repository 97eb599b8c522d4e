package com.belnovik.libcore.helper.pay.util

import android.util.Log

/**
 * Log of the purchase flow.
 */
object PayLog {
    fun i(tag: String, msg: String) = Log.i(tag, msg)

    fun d(tag: String, msg: String) = Log.d(tag, msg)
}
