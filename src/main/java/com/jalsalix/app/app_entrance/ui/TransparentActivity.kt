/*
 * Acts as a short-lived entry screen for notification taps: it records app-start tracking events,
 * passes the launch intent to PushRouterHelper, then picks a route. Without a "data" extra, it
 * forwards all extras to SplashActivity and closes at once. When KiriActivityUtil reports no main
 * activity, it starts the splash screen, runs push routing a second later and then finishes.
 * Otherwise it routes immediately and finishes half a second later.
 */
package com.jalsalix.app.app_entrance.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.helper.PushRouterHelper
import com.belnovik.libcore.helper.RouterModuleApp
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.util.KiriActivityUtil
import com.jalsalix.app.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TransparentActivity : Activity() {
    private val TAG: String = javaClass.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transparent)
        ImmersionBar.with(this).transparentStatusBar().transparentBar().transparentNavigationBar().init()
        SensorsHelper.trackAppInstall()
        SensorsHelper.eventAppStart()
        PushRouterHelper.checkClickNotificationEvent(intent)


        /**
         * 解析 google 推送
         */
        var firebaseData = intent.getStringExtra("data").toString()
        Log.i(TAG, "logined: dev 拿到的 firebaseData:${firebaseData},intent数据:${JSON.toJSONString(intent)}")

        if (TextUtils.isEmpty(intent.getStringExtra("data"))) {
            startJump()
            finish()
            return
        }

        /**
         * app被清理
         */
        if (!KiriActivityUtil.hasMainActivity()) {
            startJump()
            CoroutineScope(Dispatchers.IO).launch {
                delay(1000)
                // Runs one second after SplashActivity was started above, inside a coroutine on
                // the IO dispatcher; the lambda opens the main activity.
                PushRouterHelper.remoteProcess(this@TransparentActivity, intent) {
                    RouterModuleApp.naviToAppMainActivity(this@TransparentActivity)
                }
                delay(300)
                // finish() is moved onto the main dispatcher because the surrounding coroutine
                // runs on IO.
                CoroutineScope(Dispatchers.Main).launch {
                    this@TransparentActivity.finish()
                }
            }
        } else {
            /**
             * app运行中,触发点击事件
             */
            PushRouterHelper.remoteProcess(this, intent) {
                RouterModuleApp.naviToAppMainActivity(this)
            }
            // Finishing waits 500 ms after routing instead of happening at once.
            CoroutineScope(Dispatchers.IO).launch {
                delay(500)
                CoroutineScope(Dispatchers.Main).launch {
                    finish()
                }
            }
        }
    }

    private fun startJump(){
        val intent = Intent(this, SplashActivity::class.java)
        // getIntent() is called explicitly because the local intent shadows the activity's
        // property; extras are copied only when present.
        val extras = getIntent().extras
        extras?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
    }

    /**
     * 检查 app 是否在运行
     */
    private fun isActivityRunning(): Boolean {
        val activityList = ActivityUtils.getActivityList()
        return if (activityList.size > 1) activityList
            .first().javaClass.simpleName != TransparentActivity::class.java.simpleName else false
    }

    /**
     * App页面内跳转传递的参数
     *  所以需要在[com.jalsalix.app.app_entrance.ui.TransparentActivity]的onNewIntent()里调用setIntent(intent).
     */
    override fun onNewIntent(intent: Intent?) {
        PushAutoTrackHelper.onNewIntent(this,intent)
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent() calls, such as the one in startJump,
        // see the newest launch data.
        setIntent(intent)
        intent?.let {
            PushRouterHelper.checkClickNotificationEvent(it)
        }
    }

    override fun onBackPressed() {
        finish()
        // Passing 0 for both animations closes the screen without a transition.
        overridePendingTransition(0,0)
    }

}
