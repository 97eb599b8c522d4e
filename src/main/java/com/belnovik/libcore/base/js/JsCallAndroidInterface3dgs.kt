/*
 * Bridges JavaScript calls from a WebView page to native navigation and to an in-app event. The
 * navigation methods match JsCallAndroidInterface. The data method posts to "EVENT_UPDATE_3DGS_JS"
 * instead, so listeners of one bridge never see messages from the other. Only a weak reference to
 * the Activity is kept, so calls made after it is collected are ignored. The AgentWeb argument
 * goes unused. Each method reports "success" regardless of outcome.
 */
package com.belnovik.libcore.base.js

import android.app.Activity
import android.net.Uri
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.AgentWeb
import com.belnovik.libcore.helper.PushRouterHelper
import com.belnovik.libcore.helper.UserInfoHelper
import java.lang.ref.WeakReference
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.base.activity.WebViewUtils

@Keep
class JsCallAndroidInterface3dgs(agent: AgentWeb?, context: Activity) {
    private val contextRef = WeakReference(context)

    @JavascriptInterface
    fun jumpDiscord(url: String): String {
        contextRef.get()?.let {
            WebViewUtils.jump(it,
                Uri.parse(url).buildUpon().apply {
                    // Only app-origin URLs get the token and email. Every URL gets deviceType and
                    // source.
                    if (WebViewUtils.isAppOrigin(url)) {
                        appendQueryParameter("token", SafeSPUtils.getString("token"))
                        appendQueryParameter("email",  UserInfoHelper.userInfo.email)
                    }
                    appendQueryParameter("deviceType", "1")
                    appendQueryParameter("source", "NotificationClick")
                }.toString(),"")
        }
        return "success"
    }

    @JavascriptInterface
    fun jumpRouter(s: String): String {
        contextRef.get()?.let {
            PushRouterHelper.localProcess(it, s, "jsPage")
        }
        return "success"
    }

    @JavascriptInterface
    fun sendThreedgsToApp(str : String): String {
        Log.i("JsBridge", "收到来自js的数据:"+str)
        // The string is posted as received, with no parsing or validation.
        LiveEventBus.get("EVENT_UPDATE_3DGS_JS", String::class.java)
            .post(str)
        return "success"
    }
}
