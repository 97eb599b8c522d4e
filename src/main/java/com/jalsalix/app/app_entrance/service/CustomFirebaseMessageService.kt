/*
 * Receives Firebase Cloud Messaging pushes and tokens, and turns them into in-app refresh events,
 * system notifications and analytics calls. A data payload whose "data" text contains "pageType"
 * is parsed and mapped to one LiveEventBus refresh key, and handling stops there. Otherwise a
 * notification payload is shown as a system notification that opens SplashActivity, all three
 * refresh keys are posted in turn on an IO coroutine, and the receipt is reported through
 * SensorsHelper. New tokens are written to SafeSPUtils and re-uploaded only when they differ from
 * the stored one.
 */
package com.jalsalix.app.app_entrance.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.bean.push.GPushBean
import com.belnovik.libcore.bean.push.PushBean
import com.belnovik.libcore.bean.push.PushUpdateBean
import com.belnovik.libcore.helper.SensorsHelper
import com.jalsalix.app.R
import com.jalsalix.app.app_entrance.ui.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belnovik.libcore.appContext
import com.belnovik.libcore.util.FirebaseTokenUtil
import com.blankj.utilcode.util.GsonUtils
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.util.SafeSPUtils

class CustomFirebaseMessageService : FirebaseMessagingService() {


    companion object {
        private const val TAG = "CustomFirebaseMessageService"
    }


    /**
     * Any parse error is printed and turned into null, so callers must handle a null bean; a
     * missing "data" key reaches here as the text "null", which Gson also turns into null.
     */
    private fun parsePushBean(string: String): PushBean? {

        var bean: PushBean? = null
        try {
            bean = Gson().fromJson(string, PushBean::class.java)

        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return bean
    }

    /**
     * Same null-on-failure contract as parsePushBean, but for the payloads that carry pageType.
     */
    private fun parsePushUpdateBean(string: String): PushUpdateBean? {

        var bean: PushUpdateBean? = null
        try {
            bean = Gson().fromJson(string, PushUpdateBean::class.java)

        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return bean
    }

    private val defaultScope = CoroutineScope(Dispatchers.Default)
    /**
     * Runs the spaced-out refresh posts so their delays happen off the thread that calls
     * onMessageReceived.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun showNotification(
        messageTitle: String,
        messageBody: String,
        remoteMessage: RemoteMessage
    ) {

        // The "data" extra is only attached when the push has a data payload, so SplashActivity
        // can receive this intent without it.
        val intent = Intent(this, SplashActivity::class.java).apply {
            if (remoteMessage.data.isNotEmpty()) {
                Log.e(TAG, "Message data payload: " + remoteMessage.data)
                val gPushBean = GPushBean().apply {
                    title = messageTitle
                    content = messageBody
                    data = remoteMessage.data["data"].toString()
                }
                putExtra("data", GsonUtils.toJson(gPushBean))
            }
        }

        // From Android S a PendingIntent must state its mutability; FLAG_UPDATE_CURRENT makes a
        // matching PendingIntent take this intent's extras.
        val pendingIntentFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        // The same value is also the notification id, so each push gets its own notification and
        // its own PendingIntent instead of replacing the last one; two pushes in the same
        // millisecond would share both.
        val requestID = System.currentTimeMillis().toInt() // 以当前时间作为 requestCode
        val pendingIntent = PendingIntent.getActivity(this, requestID, intent, pendingIntentFlag)

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id also serves as its user-visible name; creating a channel whose id
            // already exists does not change the importance it already has.
            val channel = NotificationChannel(
                channelId,
                channelId,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(requestID, notificationBuilder.build())

    }

    /**
     * Pushes that have both a data payload containing pageType and a notification payload only
     * post a refresh event and never show a notification, because that branch returns first.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e(TAG, "From: " + GsonUtils.toJson(remoteMessage))

        //透传消息
        if (remoteMessage.data.isNotEmpty()) {
            Log.e(TAG, "Message data payload 收到数据: " + remoteMessage.data)
            val data = remoteMessage.data["data"].toString()
            Log.i("CustomFirebaseMessageService", "onMessageReceived: 简单解析:$data,含pageType:${data.contains("pageType")}")
            // This is a plain substring test on the raw JSON text, so "pageType" appearing
            // anywhere, even inside a value, sends the message down this branch.
            if (data.contains("pageType")) {
                //DEV 透传通知 含pageType
                val pushBean = parsePushUpdateBean(data)
                Log.i("CustomFirebaseMessageService", "onMessageReceived: 解析后的数据:${GsonUtils.toJson(pushBean)}")
                // For example pageType 2 posts only the 3DGS key; a null bean from a failed parse,
                // or any value other than 1 to 3, falls to else and posts the scan key.
                when (pushBean?.pageType) {
                    1 -> {
                        //1 模型列表 扫描
                        Log.i("CustomFirebaseMessageService", "onMessageReceived: 发送 scan更新事件")
                        LiveEventBus
                            .get(
                                "EVENT_MODEL_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT",
                                java.lang.Boolean.TYPE
                            )
                            .post(true)

                    }
                    2 -> {
                        //2 生产模型 即3dgs
                        Log.i("CustomFirebaseMessageService", "onMessageReceived: 发送 3dgs更新事件")
                        LiveEventBus
                            .get(
                                "EVENT_3DGS_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT",
                                java.lang.Boolean.TYPE
                            )
                            .post(true)
                    }
                    3 -> {
                        //3 dev
                        Log.i("CustomFirebaseMessageService", "onMessageReceived: 发送dev更新事件")
                        LiveEventBus
                            .get(
                                "EVENT_DEV_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT",
                                java.lang.Boolean.TYPE
                            )
                            .post(true)
                    }
                    else -> {
                        Log.i("CustomFirebaseMessageService", "onMessageReceived: 进入默认,发送scan事件")
                        LiveEventBus
                            .get(
                                "EVENT_MODEL_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT",
                                java.lang.Boolean.TYPE
                            )
                            .post(true)
                    }
                }
                // Stops here so the notification handling below does not also run.
                return
            }
        }

        //通知消息
        remoteMessage.notification?.let {

            Log.e(TAG, "Message Notification Body: ${it.body}")
            // A data-only push without pageType reaches no branch and produces no notification,
            // event or analytics call.
            showNotification(
                it.title.toString(),
                it.body.toString(),
                remoteMessage
            )

            //是通知消息的时候,发送全部更新
            ioScope.launch {
                //依次发送 scan、3dgs、dev 更新事件，每次间隔 100ms
                LiveEventBus
                    .get(
                        "EVENT_MODEL_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT",
                        java.lang.Boolean.TYPE
                    )
                    .post(true)
                // Spaces the three posts 100 ms apart, so the whole sequence takes about 200 ms
                // after the first post.
                kotlinx.coroutines.delay(100)
                LiveEventBus
                    .get(
                        "EVENT_3DGS_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT",
                        java.lang.Boolean.TYPE
                    )
                    .post(true)
                kotlinx.coroutines.delay(100)
                LiveEventBus
                    .get(
                        "EVENT_DEV_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT",
                        java.lang.Boolean.TYPE
                    )
                    .post(true)
            }

            //判断是否需要进行神策统计
            if (remoteMessage.data.isNotEmpty()) {
                val data = remoteMessage.data["data"].toString()
                // Messages carrying pageType returned earlier, so here any non-empty data payload
                // is reported.
                if (!data.contains("pageType")) {
                    //只有普通透传通知
                    val pushBean = parsePushBean(data)
                    Log.i("CustomFirebaseMessageService", "onMessageReceived: 解析后:${GsonUtils.toJson(pushBean)}")
                    // If parsing failed, pushName is passed as the text "null"; a missing title or
                    // body is also passed as "null".
                    SensorsHelper.receiveNotification(
                        pushBean?.pushName.toString(),
                        it.title.toString(),
                        it.body.toString()
                    )
                }
            }


        }


    }

    /**
     * An unchanged token does nothing, so repeated calls with the same token do not trigger
     * another upload.
     */
    override fun onNewToken(token: String) {
        Log.e(TAG, "Refreshed token: $token")
        //token 更新时存储下来，并标记为未上传
        val tokenString = SafeSPUtils.getString("firebaseToken", "")
        if (!TextUtils.equals(tokenString, token)) {
            //如果保存的 token 与新的不一样，那就更新
            SafeSPUtils.putValue("firebaseToken", token)
            // The upload flag is reset before the upload call, so the stored state shows the new
            // token as not yet uploaded.
            SafeSPUtils.putValue("firebaseTokenUpload", false)
            FirebaseTokenUtil.instance.uploadFirebaseToken()
        }

    }


}
