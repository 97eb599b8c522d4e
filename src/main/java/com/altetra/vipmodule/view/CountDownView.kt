/*
 * Shows a countdown to an end time as two-digit hour, minute and second fields inside an inflated
 * layout. setEndTime checks the caller's current time against the device clock, calls one of its
 * two callbacks, and starts a Timer that ticks once per second. Each tick runs on the Timer thread
 * and posts the new text to each field. At the end time the tick invokes the time-out callback on
 * that thread and cancels the timer. Attaching to a window restarts ticking and detaching stops
 * it.
 */
package com.altetra.vipmodule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.altetra.vipmodule.R
import java.util.Timer
import java.util.TimerTask

class CountDownView : FrameLayout {

    internal val mRootView by lazy {
        // Inflated without a parent, so the init block's addView is what places it in this layout.
        LayoutInflater.from(context).inflate(R.layout.view_bf_count_down, null)
    }

    private val hourView by lazy { mRootView.findViewById<AppCompatTextView>(R.id.tv_hour)!! }
    private val minuteView by lazy { mRootView.findViewById<AppCompatTextView>(R.id.tv_minute)!! }
    private val secondView by lazy { mRootView.findViewById<AppCompatTextView>(R.id.tv_second)!! }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    init {
        addView(mRootView)
    }

    private var mEndTime: Long = 0L
    private var mOnTimeOut: (() -> Unit)? = null

    private var timer = Timer()

    // A TimerTask can only be scheduled once, so each access yields a fresh one
    private val task: TimerTask
        get() = object : TimerTask() {
            override fun run() {
                // Despite its name, this holds the milliseconds left.
                val days = mEndTime - System.currentTimeMillis()
                if (days <= 0L) {
                    mOnTimeOut?.invoke()
                    timer.cancel()
                    return
                }
                // For 3,725,000 ms left: 3725 s, 62 min and 1 h, shown as 01:02:05. Hours never
                // wrap at 24.
                val it = days / 1000
                val minutes = it / 60
                val hours = minutes / 60

                // 刷新时分秒
                hourView.post {
                    hourView.setText(
                        if (hours <= 9) {
                            "0$hours"
                        } else {
                            hours.toString()
                        }
                    )
                }
                minuteView.post {
                    val mmm = minutes % 60
                    minuteView.setText(
                        if (mmm <= 9) {
                            "0$mmm"
                        } else {
                            mmm.toString()
                        }
                    )
                }
                secondView.post {
                    val sss = it % 60
                    secondView.setText(
                        if (sss <= 9) {
                            "0$sss"
                        } else {
                            sss.toString()
                        }
                    )
                }
            }
        }

    fun setEndTime(
        currentTime: Long,
        endTime: Long,
        onTimeOut: (() -> Unit),
        onTimeOk: (() -> Unit)
    ) {
        mOnTimeOut = onTimeOut

        // 容忍1分钟误差，超过1分钟误差则不显示
        val now = System.currentTimeMillis()
        // The caller's time may be at most 60 s ahead of the device clock. With now = 1,000,000, a
        // currentTime of 1,050,000 passes and 1,070,000 fails. Any earlier currentTime passes.
        if (now + 60 * 1000 >= currentTime && now < endTime) {
            onTimeOk.invoke()
        } else {
            mOnTimeOut?.invoke()
            return
        }

        mEndTime = endTime

        refreshCountDown()
    }

    private fun refreshCountDown() {
        // A cancelled Timer cannot schedule again, so a new one replaces it. Cancelling first
        // keeps two timers from updating the fields.
        timer.cancel()
        timer = Timer()
        // A zero delay fills the fields at once instead of after one second.
        timer.scheduleAtFixedRate(task, 0, 1000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Stays 0 until setEndTime accepts a time.
        if (mEndTime != 0L) {
            refreshCountDown()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops ticks while off screen. onAttachedToWindow starts them again.
        timer.cancel()
        super.onDetachedFromWindow()
    }
}
