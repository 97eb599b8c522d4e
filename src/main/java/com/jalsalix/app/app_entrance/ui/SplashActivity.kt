/*
 * Splash screen that loads config info and then sends the user onward: logged-out users go to the
 * user guide, and logged-in users go to the main screen, with any push "data" extra attached.
 * Startup calls initDataAfterInflateLayout, which runs checkLoginAndNavigate; that method leads
 * either to navigateToUserGuide or to handleLoggedIn and then handleIntents. onNewIntent swaps in
 * the new intent and runs the same routing again. Navigation and delayed finishes run in
 * coroutines on main and IO scopes. onDestroy cancels the IO scope and clears the weak
 * self-reference.
 */
package com.jalsalix.app.app_entrance.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.WindowInsets
import com.blankj.utilcode.util.BarUtils
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.DataUpdateHelper
import com.belnovik.libcore.helper.PushRouterHelper
import com.belnovik.libcore.helper.RouterModuleApp
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.jalsalix.app.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.jalsalix.app.databinding.ActivitySplashBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils

@SuppressLint("CustomSplashScreen")
class SplashActivity : KiriBaseBindingCompactActivity<ActivitySplashBinding>() {
    override val enableMultiLayoutStatus: Boolean = false
    override val layoutResourceId: Int = R.layout.activity_splash
    /**
     * Delayed coroutines finish the activity through this reference, so they do nothing once
     * onDestroy has cleared it.
     */
    private val activityRef = WeakReference(this@SplashActivity)
    val mainScope = CoroutineScope(Dispatchers.Main)
    val ioScope = CoroutineScope(Dispatchers.IO)

    private fun checkLoginAndNavigate() {
        if (UserInfoHelper.checkUserIsLogin()) {
            handleLoggedIn()
        } else {
            navigateToUserGuide()
        }
    }

    private fun handleLoggedIn() {
        // toString turns a missing extra into the text "null", but this value is only logged.
        // handleIntents reads the extra again with orEmpty.
        val firebaseData = intent.getStringExtra(/* name = */ "data").toString()
        Log.i(TAG, "logined: jdoe 拿到的 firebaseData:$firebaseData,intent数据:${intent.extras}")
        handleIntents()
    }

    private fun handleIntents() {
        SensorsHelper.trackAppInstall()
        SensorsHelper.eventAppStart()

        // Notification-click events are checked before the payload decides the route.
        PushRouterHelper.checkClickNotificationEvent(intent)
        val firebaseData = intent.getStringExtra(/* name = */ "data").orEmpty()
        Log.i(TAG, "logined: jdoe 拿到的 firebaseData:$firebaseData,intent数据:${intent.extras}")

        // With no push payload, the main screen opens without extras and the splash closes at
        // once.
        if (TextUtils.isEmpty(firebaseData)) {
            ioScope.launch {
                RouterModuleApp.naviToAppMainActivity(this@SplashActivity)
            }
            finish()
            return
        }

        // Background case: the intent goes to the push router along with the current top activity,
        // and the splash finishes 500 ms later.
        when (!AppUtils.isAppForeground()) {
            true -> {
                PushRouterHelper.remoteProcess(
                    currentActivity = ActivityUtils.getTopActivity()!!,
                    intent = intent,
                    intentEmpty = {}
                )
                // Give the push handling time to start before closing the splash screen
                activityRef.get()?.let {
                    ioScope.launch {
                        delay(500)
                        activityRef.get()?.finish()
                    }
                }
            }

            // Foreground case: the main screen opens with the payload under "KEY_PUSH_DATA". A
            // separate coroutine finishes the splash after 500 ms, and the two launches are not
            // ordered against each other.
            false -> {
                mainScope.launch {
                    activityRef.get()?.let {
                        ioScope.launch {
                            RouterModuleApp.naviToAppMainActivity(it, "KEY_PUSH_DATA", firebaseData)
                        }
                    }
                    ioScope.launch {
                        delay(500)
                        activityRef.get()?.finish()
                    }

                }
            }
        }
    }


    private fun navigateToUserGuide() {
        RouterModuleUser.naviToUserGuidActivity(this@SplashActivity)
        finish()
    }


    override fun initDataAfterInflateLayout() {
        // Config loading starts before the routing decision.
        DataUpdateHelper.autoLoadedConfigInfo()
        checkLoginAndNavigate()
    }

    override fun initViewAfterInflateLayout() {
        initImmersionBar()
        // On API 30 and up, the root is padded by the live navigation-bar bottom inset on each
        // insets pass. Older versions use BarUtils' navigation-bar height once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.setOnApplyWindowInsetsListener { _, insets ->
                val bottomInset = insets.getInsets(WindowInsets.Type.navigationBars()).bottom
                mBinding.root.setPadding(0, 0, 0, bottomInset)
                mBinding.root.requestLayout()
                insets
            }
        } else {
            mBinding.root.setPadding(0, 0, 0, BarUtils.getNavBarHeight())
            mBinding.root.requestLayout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the views inflated there.
        setTheme(R.style.Theme_JalsaLix)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        ioScope.cancel()
        activityRef.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent lets handleIntents read the new extras through intent.
        setIntent(intent)
        // Logged-out users go to the guide and skip handleIntents, so the notification click is
        // checked here instead.
        if (!UserInfoHelper.checkUserIsLogin()) PushRouterHelper.checkClickNotificationEvent(intent)
        checkLoginAndNavigate()
    }

}
