/*
 * Applies one countdown tick. When time and min are at or below zero and send is -1 or less, it
 * marks the activity loaded, runs the refresh callbacks and cancels the timer. Otherwise it writes
 * the three preformatted texts.
 */
package com.altetra.vipmodule.ui

import android.util.Log

internal class UpdateTimeCoroutine(
    private val time: Long,
    private val min: Long,
    private val send: Long,
    private val activity: GetProActivity,
    private val timeText: String,
    private val minText: String,
    private val sendText: String
) {
    fun run() {
        if (time <= 0L && min <= 0L && send <= -1L) {
            Log.i(
                activity.TAG,
                "updateTime: jdoe 到时间结束:$time,min:$min,send:$send"
            )
            activity.loaded = true
            activity.refreshPricesCallback()
            activity.loadProductsCallback()
            // runCatching swallows any exception thrown by cancel, and a null timer is skipped.
            runCatching { activity.countDownTimer?.cancel() }
        } else {
            activity.refreshAfterLoad()
            activity.getBindingOf().tvTime.text = timeText
            activity.getBindingOf().tvMin.text = minText
            activity.getBindingOf().tvSend.text = sendText
        }
    }
}
