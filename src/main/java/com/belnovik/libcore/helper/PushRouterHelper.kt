package com.belnovik.libcore.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.belnovik.libcore.R
import com.belnovik.libcore.base.activity.SchemaDefaultPageActivity
import com.belnovik.libcore.bean.push.GPushBean
import com.belnovik.libcore.bean.push.PushBean
import com.belnovik.libcore.bean.push.PushType
import com.belnovik.libcore.bean.push.PushUpdateBean
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommonTipsDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.belnovik.libcore.util.EventPoster
import com.blankj.utilcode.util.ActivityUtils
import com.belnovik.libcore.util.SafeSPUtils
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.base.activity.WebViewUtils

/**
 * Stateless singleton; every call parses its input again and shares nothing between calls.
 */
object PushRouterHelper {
    const val TAG = "PushRouterHelper推送处理类"

    /**
     * Reports a notification click through SensorsHelper.clickNotification with the inner pushName
     * and the envelope's title and content, and navigates nowhere.
     */
    fun checkClickNotificationEvent(intent: Intent) {
        var title = ""
        var content = ""
        val dJson = intent.getStringExtra("data")
        if (TextUtils.isEmpty(dJson)) {
            Log.i(TAG, "checkClickNotificationEvent:没有数据,直接返回")
            return
        }

        // Stays empty if the envelope fails to parse, so a malformed envelope ends at the
        // emptiness check below.
        var pushDataJson = ""
        try {
            val pushBean = JSON.parseObject(dJson, GPushBean::class.java)
            pushDataJson = pushBean.data
            title = pushBean.title
            content = pushBean.content
        } catch (e: Throwable) {
        }
        if (TextUtils.isEmpty(pushDataJson)) {
            Log.i(TAG, "checkClickNotificationEvent:没有数据2,直接返回")
            return
        }
        try {
            // A failure here is only printed, so no click is reported for an unreadable inner
            // payload.
            val bean = Gson().fromJson(pushDataJson, PushBean::class.java)
            SensorsHelper.clickNotification(bean.pushName, title, content)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Entry point for a launch intent from a notification; intentEmpty runs when there is no
     * usable payload, an unparsable or type -1 bean, or an unhandled type.
     */
    fun remoteProcess(currentActivity: Activity, intent: Intent, intentEmpty: () -> Unit) {
        val dJson = intent.getStringExtra("data")
        if (TextUtils.isEmpty(dJson)) {
            intentEmpty()
            return
        }
        // Parsed before the pageType check so the normal dispatch below can use it when no
        // update-status branch returns.
        var pushDataJson = ""
        try {
            val pushBean = JSON.parseObject(dJson, GPushBean::class.java)
            pushDataJson = pushBean.data
        } catch (e: Throwable) {
            Log.e(TAG, "remoteProcess: parse data failed", e)
        }
        try {
            // This is a plain substring test on the raw envelope, so any "pageType" text routes it
            // through PushUpdateBean parsing first.
            if (dJson != null && dJson.contains("pageType")) {
                val bean = parseUpdateData(dJson)
                // A null bean compares unequal to 0, so parse failures fall through to the normal
                // PushBean dispatch.
                if (bean?.status == 0) {
                    EventPoster.post("EVENT_MODEL_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT")
                    // Waits 1200 ms on IO, then shows the failure dialog on Main over whichever
                    // activity is on top at that moment, which need not be currentActivity.
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(1200)
                        CoroutineScope(Dispatchers.Main).launch {
                            ActivityUtils.getTopActivity()?.let {
                                CommonTipsDialog(it).show(
                                    R.mipmap.tips_red_icon,
                                    R.mipmap.tips_red_bg,
                                    it.getString(R.string.common_process_failed),
                                    it.getString(R.string.processing_failed_des)
                                )
                            }
                        }
                    }
                    // Returns without calling intentEmpty, so this case counts as handled.
                    return
                }
            }
        } catch (e: Throwable) {
        }

        if (!TextUtils.isEmpty(pushDataJson)) {
            val bean = parsePushBean(pushDataJson)
            // A type of -1 is treated like a missing bean.
            if (bean == null || bean.type == -1) {
                intentEmpty()
            } else {
                processRemoteType(currentActivity, bean, intentEmpty)
            }
        } else {
            intentEmpty()
        }
    }

    /**
     * fromType is not read; every URL gets deviceType=1 and source=NotificationClick appended
     * after any existing query parameters.
     */
    private fun httpRouter(activity: Activity, dest: String, fromType: String) {
        val url = dest
        var finalUrl: Uri.Builder = Uri.parse(url).buildUpon()
        // The token and the user's email are added only when WebViewUtils.isAppOrigin accepts the
        // URL.
        if (WebViewUtils.isAppOrigin(url)) {
            finalUrl.appendQueryParameter("token", SafeSPUtils.getString("token"))
            finalUrl.appendQueryParameter("email", UserInfoHelper.getUserInfo().email)
        }
        finalUrl.appendQueryParameter("deviceType", "1")
        finalUrl.appendQueryParameter("source", "NotificationClick")
        WebViewUtils.jump(
            activity,
            finalUrl.toString(), ""
        )
    }

    private fun isHttpRouter(path: String): Boolean {
        return path.startsWith("https://") || path.startsWith(("http://"))
    }

    private fun isRouteRouter(path: String): Boolean {
        return path.startsWith("route://")
    }

    @SuppressLint("CheckResult")
    private fun routeRouter(activity: Activity, path: String, fromType: String) {
        when (path.trim()) {
            "route://PromoCodeDialog" -> {
                Log.i(TAG, "jdoe测试 routeRouter: 执行跳转。。")
                RouterModuleVip.naviToProCenterActivity(activity, true)
            }
            "route://MePage" -> RouterModuleApp.naviToAppMainActivity(activity, "indexPage", "route://MePage")
            "route://ShootPage" -> {
                RouterModuleModel.naviToScanActivity(activity, "PHOTO")
            }
            "route://LoginPage" -> {
                RouterModuleUser.naviToUserGuidActivity(activity, fromType)
            }
            "route://SignUpPage" -> {
                RouterModuleUser.naviToUserRegisterActivity(activity, fromType)
            }
            "route://DraftListPage" -> {
                RouterModuleApp.naviToAppMainActivity(activity, "indexPage", "route://DraftListPage")
            }
            "route://ModelListPage" -> {
                RouterModuleApp.naviToAppMainActivity(activity, "indexPage", "route://ModelListPage")
            }
            "route://MyOrderPage" -> {
                RouterModuleUser.naviToUserOrderActivity(activity)
            }
            "route://CreateProjectExpandPage" -> {
                RouterModuleApp.naviToAppMainActivity(
                    activity, "indexPage", "route://CreateProjectExpandPage"
                )
            }
            "route://AboutAppPage" -> {
                RouterModuleOther.naviToAboutAppActivity(activity)
            }
            "route://AccountSettingsPage" -> {
                RouterModuleUser.naviToUserAccountSettingsActivity(activity)
            }
            "route://LanguageSettingPage" -> {
                RouterModuleOther.naviToLanguageSettingsActivity(activity)
            }
            "route://FeedbackPage" -> {
                RouterModuleUser.naviToUserFeedbackActivity(activity)
            }
            "route://VIPSubscriptionPage" -> {
                // Skips navigation when the top activity's simple class name starts with
                // "GetProActivity".
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null && topActivity.javaClass.simpleName.startsWith("GetProActivity")) {
                    return
                }
                RouterModuleVip.naviToUpgradePremiumActivity(activity, fromType)
            }
            "route://StartUpWelcomePage" -> {
                RouterModuleUser.naviToUserGuidActivity(activity)
            }
            "route://StorageManagerPage" -> {
                RouterModuleOther.naviToAppCachePreviewActivity(activity)
            }
            "route://OfficialModelListPage" -> {
                RouterModuleApp.naviToOfficialModelActivity(activity, "KEY_SOURCE", "ExportClick")
            }
            else -> {
                activity.startActivity(Intent(activity, SchemaDefaultPageActivity::class.java))
            }
        }
    }

    fun localProcess(context: Activity, path: String, source: String) {
        if (StringUtils.isEmpty(path)) {
            context.startActivity(Intent(context, SchemaDefaultPageActivity::class.java))
            return
        }
        if (isHttpRouter(path)) {
            httpRouter(context, path, source)
            return
        }
        if (isRouteRouter(path)) {
            routeRouter(context, path, source)
            return
        }
        context.startActivity(Intent(context, SchemaDefaultPageActivity::class.java))
    }

    /**
     * Dispatches on bean.type; DEV_PROCESSED_SUCCEEDED and DEV_PROCESSED_FAILED do nothing, and
     * every type not listed calls error.
     */
    private fun processRemoteType(context: Activity, bean: PushBean, error: () -> Unit) {
        when (bean.type) {
            // Posts the refresh event at once and shows the tips dialog 1200 ms later, the same as
            // the update-status branch in remoteProcess.
            PushType.MODEL_PROCESSED_FAILED -> {
                EventPoster.post("EVENT_MODEL_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT")
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1200)
                    CoroutineScope(Dispatchers.Main).launch {
                        ActivityUtils.getTopActivity()?.let {
                            CommonTipsDialog(it).show(
                                R.mipmap.tips_red_icon,
                                R.mipmap.tips_red_bg,
                                it.getString(R.string.common_process_failed),
                                it.getString(R.string.processing_failed_des)
                            )
                        }
                    }
                }
            }
            PushType.MODEL_PROCESSED_SUCCEEDED -> {
                processModelAction(context, bean, error)
            }
            PushType.FIRST_SUBSCRIBE_SUCCEEDED -> {
                RouterModuleApp.naviToAppMainActivity(context, "indexPage", "route://MePage")
            }
            // Opens the main activity without the indexPage route arguments.
            PushType.WEEKLY_COUPONS_RESET, PushType.USER_RECALL_PLAN -> {
                RouterModuleApp.naviToAppMainActivity(context)
            }
            PushType.MODEL_CROP_SUCCEEDED -> {
                processCropAction(context, bean, error)
            }
            // Posts the DEV refresh event rather than the MODEL one, and shows a hint dialog whose
            // confirm action does nothing.
            PushType.MODEL_CROP_FAILED -> {
                EventPoster.post("EVENT_DEV_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT")
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1200)
                    CoroutineScope(Dispatchers.Main).launch {
                        ActivityUtils.getTopActivity()?.let {
                            CommonHintDialog(it).show(
                                it.getString(R.string.m_model_g_model_copped_failed_dialog_title),
                                it.getString(R.string.m_model_g_model_copped_failed_dialog_content),
                                confirmText = it.getString(R.string.ok)
                            ) {

                            }
                        }
                    }
                }
            }
            // TextUtils.isEmpty does not catch whitespace, so a URL of "   " passes the first
            // check but is caught by isBlank and calls error.
            PushType.JUMP_ACTIVITY_PAGE -> {
                if (!TextUtils.isEmpty(bean.activityUrl)) {
                    var url = bean.activityUrl
                    if (url?.isBlank() == true) {
                        error()
                    } else {
                        // A valid URL is routed as if it came from a notification click, so http
                        // links get the source=NotificationClick parameter.
                        localProcess(context, url.toString(), "NotificationClick")
                    }
                } else {
                    error()
                }
            }
            // No navigation and no error callback, so intentEmpty is not called for these types.
            PushType.DEV_PROCESSED_SUCCEEDED, PushType.DEV_PROCESSED_FAILED -> {
                // 暂无
            }
            else -> {
                error()
            }
        }
    }

    /**
     * Requires non-empty calculateInfo; on success it posts the MODEL refresh event and opens the
     * model list tab.
     */
    private fun processCropAction(context: Activity, bean: PushBean, error: () -> Unit) {
        if (bean.calculateInfo.isEmptyInfo()) {
            error()
            return
        }
        Log.i(TAG, "jdoe 发送数据 给主页面")
        EventPoster.post("EVENT_MODEL_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT")
        RouterModuleApp.naviToAppMainActivity(context, "indexPage", "route://ModelListPage")
    }

    /**
     * Follows the same steps as processCropAction (empty calculateInfo calls error, otherwise
     * refresh event and model list tab) but without the log line.
     */
    private fun processModelAction(context: Activity, bean: PushBean, error: () -> Unit) {
        if (bean.calculateInfo.isEmptyInfo()) {
            error()
            return
        }
        EventPoster.post("EVENT_MODEL_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT")
        RouterModuleApp.naviToAppMainActivity(context, "indexPage", "route://ModelListPage")
    }

    /**
     * Returns null on any parse failure; remoteProcess treats null the same as type -1.
     */
    private fun parsePushBean(json: String): PushBean? {
        try {
            return Gson().fromJson(json, PushBean::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns null on failure, which makes the status == 0 check in remoteProcess false.
     */
    private fun parseUpdateData(json: String): PushUpdateBean? {
        try {
            return Gson().fromJson(json, PushUpdateBean::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }


}
