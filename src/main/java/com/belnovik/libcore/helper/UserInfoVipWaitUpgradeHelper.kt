/*
 * Polls the server for the user's account after a subscription until the account comes back as
 * VIP. While the activity is resumed, a LiveEventBus notification starts the loop. The handler
 * posts a runnable that runs checkUserInfo on a new thread, and each result is saved through
 * UserInfoHelper.loginOrRefresh. A non-VIP result or an error schedules another try 5 s later.
 * ON_PAUSE calls destroy, which stops retries and removes the observer.
 */
package com.belnovik.libcore.helper

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 用于给订阅VIP到VIP等待生效期间过程，后台进行刷新用户数据使用
 */
class UserInfoVipWaitUpgradeHelper(private val mActivity: AppCompatActivity) : LifecycleEventObserver {
    private val TAG = "UserInfoVipWaitUpgradeH"
    private var tryCount = 0
    private val millToSeconds by lazy {
        1000L
    }
    private val timeList by lazy {
        arrayListOf(
            5 * millToSeconds,
            5 * millToSeconds,
            5 * millToSeconds
        )
    }
    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Written by the main-thread observer and read in continueTry, which runs from refresh
     * callbacks started on a worker thread; hence volatile.
     */
    @Volatile
    private var isTryStopped = false
    private val vipComingObserver = Observer<Boolean> {
        Log.i(
            TAG, "registerOneTimeListener: jdoe-收到通知刷新用户信息--"
        )
        // Clears any pending retry first, so a repeated notification restarts a single loop
        // instead of running two in parallel.
        mHandler.removeCallbacksAndMessages(null)
        isTryStopped = false
        mHandler.post(taskPullUserInfo)
    }
    private val taskPullUserInfo by lazy {
        Runnable {
            Thread {
                checkUserInfo()
            }.start()
        }
    }

    /**
     * Both error callbacks retry exactly as a non-VIP result does; only a VIP result ends the loop
     * from here.
     */
    private fun checkUserInfo() {
        DataUpdateHelper.autoRefreshUserInfo(errorLoad = {
            continueTry()
        }, onNetError = {
            continueTry()
        }) {
            //自动刷新本地用户数据
            UserInfoHelper.loginOrRefresh(it)
            if (it.isVip) {
                stopTry()
            } else {
                continueTry()
            }
        }
    }

    private fun continueTry() {
        // After stopTry, late callbacks from a request already in flight return here instead of
        // rescheduling.
        if (isTryStopped) {
            return
        }
        tryCount++
        //继续尝试
        mHandler.postDelayed(taskPullUserInfo, 5000L)
    }

    private fun stopTry() {
        isTryStopped = true
        mHandler.removeCallbacks(taskPullUserInfo)
    }

    fun destroy() {
        stopTry()
        try {
            LiveEventBus.get(
                "EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_WAIT_VIP_COMING", Boolean::class.java
            ).removeObserver(vipComingObserver)
        } catch (_: Throwable) {
        }

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                registerOneTimeListener()
            }

            Lifecycle.Event.ON_PAUSE -> {
                LiveEventBus.get(
                    "EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_WAIT_VIP_COMING", Boolean::class.java
                ).removeObserver { }
                destroy()
            }

            Lifecycle.Event.ON_CREATE -> {}
            Lifecycle.Event.ON_START -> {}
            Lifecycle.Event.ON_STOP -> {}
            Lifecycle.Event.ON_DESTROY -> {}
            Lifecycle.Event.ON_ANY -> {}
        }
    }

    fun registerOneTimeListener() {
        Log.i(
            TAG,
            "registerOneTimeListener: jdoe- 注册刷新用户信息-- ${UserInfoHelper.isGuestUser},vip:${UserInfoHelper.userInfo.isVip}"
        )
        // Guests and users who are already VIP never register, so the loop never starts for them.
        if (UserInfoHelper.isGuestUser || UserInfoHelper.userInfo.isVip) {
            return
        }
        LiveEventBus.get(
            "EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_WAIT_VIP_COMING", Boolean::class.java
        ).observe(mActivity, vipComingObserver)
    }
}
