package com.altetra.usermodule.fragment

internal fun UpdateTimeCoroutine(remainMillis: Long, minuteMillis: Long, sendMillis: Long, fragment: UserHomeMineFragmentNew, text1: String, text2: String, text3: String) {
    // This ends only when all three reach their end. sendMillis must be -1 or lower, so 0 still
    // counts as running.
    if (remainMillis <= 0 && minuteMillis <= 0 && sendMillis <= -1) {
        android.util.Log.i(fragment.TAG, "updateTime: jdoe 到时间结束:$remainMillis,min:$minuteMillis,send:$sendMillis")
        // Set before onCheckActivity runs, so the check sees the layout as ready.
        fragment.layoutReady = true
        fragment.onCheckActivity()
        kotlin.runCatching {
            fragment.countDownTimer?.cancel()
        }
    } else {
        // Both countdown views show the same hour, minute and second text.
        fragment.mBinding.countdownLayout.primaryCountdown.hourText.text = text1
        fragment.mBinding.countdownLayout.primaryCountdown.minuteText.text = text2
        fragment.mBinding.countdownLayout.primaryCountdown.secondText.text = text3

        fragment.mBinding.countdownLayout.secondaryCountdown.hourText.text = text1
        fragment.mBinding.countdownLayout.secondaryCountdown.minuteText.text = text2
        fragment.mBinding.countdownLayout.secondaryCountdown.secondText.text = text3
    }
}
