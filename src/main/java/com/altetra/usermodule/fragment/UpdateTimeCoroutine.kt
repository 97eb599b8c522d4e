package com.altetra.usermodule.fragment

internal fun UpdateTimeCoroutine(remainMillis: Long, minuteMillis: Long, sendMillis: Long, fragment: UserHomeMineFragmentNew, text1: String, text2: String, text3: String) {
    // This ends only when all three reach their end. sendMillis must be -1 or lower, so 0 still
    // counts as running.
    if (remainMillis <= 0 && minuteMillis <= 0 && sendMillis <= -1) {
        android.util.Log.i(fragment.TAG, "updateTime: jdoe 到时间结束:$remainMillis,min:$minuteMillis,send:$sendMillis")
        // Set before checkActivity runs.
        fragment.layoutReady = true
        fragment.checkActivity()
        kotlin.runCatching {
            fragment.countDownTimer?.cancel()
        }
    } else {
        // The VIP state view shows the hour, minute and second text.
        fragment.mBinding.meUserInfoLy.vipStateView.updateCountdown(text1, text2, text3)
    }
}
