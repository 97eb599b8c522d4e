package com.belnovik.libcore.helper

import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.network.bean.ActivityTime

/**
 *
 * @Description:  活动信息记录&修改
 */
object ActivityTimeHelper {

    var isInActivity = false //当前是否处于活动时间内
        private set

    var isOldPaymentUser = false
        private set

    var keyTime: ActivityTime? = null //活动关键时间
        private set

    fun refreshActivity(time: ActivityTime) {
        val currentTime = System.currentTimeMillis()
        // More than one minute before the start time, the activity is recorded as not yet active
        // and the event is posted.
        if (currentTime + 60 * 1000 < time.startTimestamp) {
            keyTime = time
            isInActivity = false
            LiveEventBus.get("EVENT_REFRESH_ACTIVITY_TIME", Boolean::class.java).post(isInActivity)
            return
        }
        keyTime = time
        isInActivity = currentTime + 60 * 1000 >= time.currentTimestamp && currentTime < time.endTimestamp //提前1分钟判定
        // Posts on every refresh, even when the value is unchanged.
        LiveEventBus.get("EVENT_REFRESH_ACTIVITY_TIME", Boolean::class.java).post(isInActivity)
    }

    fun refreshOldPaymentState(isNewPaymentUser: Boolean) {
        isOldPaymentUser = !isNewPaymentUser //新用户则非老用户
        // Posted on every call, whether or not the state changed.
        LiveEventBus.get("EVENT_REFRESH_OLD_PAYMENT_STATE", Boolean::class.java).post(isOldPaymentUser)
    }

}
