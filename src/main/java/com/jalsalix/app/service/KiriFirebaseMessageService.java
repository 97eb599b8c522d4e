/*
 * Handles incoming push messages and token refreshes. A data payload whose JSON object carries
 * pageType and decodes as a StatusUpdate launches a refresh task chosen by the page type, and
 * handling stops there. Otherwise, when the message has a notification part, it posts a system
 * notification that opens MainActivity with the title, body and data encoded into the data extra.
 * It then launches a refresh task and, for usable notification data, tracks a ReceiveNotification
 * event. Asynchronous work runs on appScope, which must be assigned before a message or token
 * arrives.
 */
package com.jalsalix.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.jalsalix.app.MainActivity;
import com.jalsalix.app.R;

import unnamed.AlertBuilder;
import unnamed.AnalyticsHelpers;
import unnamed.AnalyticsTracker;
import unnamed.AppCoroutineScope;
import unnamed.AppState;
import unnamed.BaseMessagingService;
import unnamed.ConfiguredJson;
import unnamed.ErrorLogger;
import unnamed.Failure;
import unnamed.IncomingMessage;
import unnamed.JsonConfigLambda;
import unnamed.JsonElements;
import unnamed.JsonFactory;
import unnamed.JsonFormat;
import unnamed.JsonNode;
import unnamed.JsonNodeSerializer;
import unnamed.KotlinRuntime;
import unnamed.Launcher;
import unnamed.LogUtils;
import unnamed.NotificationBundle;
import unnamed.NotificationData;
import unnamed.NotificationPayload;
import unnamed.PushPayload;
import unnamed.RefreshLambda;
import unnamed.Serializer;
import unnamed.SerializerLookup;
import unnamed.StatusUpdate;
import unnamed.StringUtils;
import unnamed.TokenUpdateTask;
import unnamed.TypeOfs;

public class KiriFirebaseMessageService extends BaseMessagingService {

    public static final int DEFAULT_VALUE = 0;

    /**
     * appState, appScope and analyticsTracker start unassigned. Each read below is guarded and
     * throws the runtime's uninitialized-property error when the field was not set.
     */
    public AppState appState;

    public AppCoroutineScope appScope;

    public AnalyticsTracker analyticsTracker;

    /**
     * A single configured JSON instance per service, used both to probe payloads and to decode or
     * encode the payload types.
     */
    public final ConfiguredJson json = JsonFactory.create(new JsonConfigLambda((byte) 4));

    /**
     * Returns the data entry of the message's data map, or null when it is missing or blank, so a
     * value of only whitespace counts as absent.
     */
    public static String getDataPayload(IncomingMessage message) {
        String data = (String) message.getData().get("data");
        if (data != null && !StringUtils.isBlank(data)) {
            return data;
        }
        return null;
    }

    @Override
    public final void onMessageReceived(IncomingMessage message) {
        Bundle bundle = message.bundle;
        String from = bundle.getString("from");
        boolean hasSender = !(from == null || StringUtils.isBlank(from));
        int dataKeyCount = message.getData().size();
        // Builds the notification payload from the raw bundle when the message has none yet but
        // the bundle is recognised as a notification, so the log line reports it.
        if (message.notification == null && NotificationBundle.isNotification(bundle)) {
            NotificationBundle notificationBundle = new NotificationBundle(bundle);
            message.notification = new NotificationPayload(notificationBundle);
        }
        LogUtils.log(3, "app",
                "FCM message received:hasSender=" + hasSender + " dataKeyCount=" + dataKeyCount + " hasNotification=" + (message.notification != null));
        String payload = getDataPayload(message);
        JsonFormat json = this.json;
        // Only a payload that passes the pageType probe is decoded as a StatusUpdate. A decode
        // failure is logged and the message falls through to the notification handling below.
        if (payload != null && isStatusUpdate(payload)) {
            StatusUpdate statusUpdate;
            try {
                statusUpdate = (StatusUpdate) json.decode((Serializer) SerializerLookup.find(json.serializersModule, TypeOfs.typeOf(StatusUpdate.class)), payload);
            } catch (Throwable e) {
                ErrorLogger.log(5, "Parse FCM status update payload failed:error=", "app", e);
                statusUpdate = null;
            }
            if (statusUpdate != null) {
                // The nested checks map page types. Type 1 launches the RefreshLambda built with
                // tag 1, type 2 the one with tag 2, and type 3 is only logged and dropped. Any
                // other value, e.g. 7, fails all three checks and falls back to tag 1 with a
                // warning. Every parsed status update returns here, so no notification is shown
                // for it.
                int pageType = statusUpdate.pageType;
                LogUtils.log(3, "app", "FCM status update parsed:pageType=" + pageType);
                if (pageType != 1) {
                    if (pageType != 2) {
                        if (pageType != 3) {
                            LogUtils.log(5, "app", "FCM status update unknown pageType=" + pageType + ", fallback=scanRefresh");
                            AppCoroutineScope scope = this.appScope;
                            if (scope == null) {
                                KotlinRuntime.throwUninitializedProperty("appScope");
                                throw null;
                            }
                            Launcher.launch(scope, null, null, new RefreshLambda(this, null, (byte) 1), 3);
                            return;
                        }
                        LogUtils.log(4, "app", "onMessageReceived: 忽略已移除的dev刷新请求");
                        return;
                    }
                    LogUtils.log(4, "app", "onMessageReceived: 写入3dgs刷新请求");
                    AppCoroutineScope scope = this.appScope;
                    if (scope == null) {
                        KotlinRuntime.throwUninitializedProperty("appScope");
                        throw null;
                    }
                    Launcher.launch(scope, null, null, new RefreshLambda(this, null, (byte) 2), 3);
                    return;
                }
                LogUtils.log(4, "app", "onMessageReceived: 写入scan刷新请求");
                AppCoroutineScope scope = this.appScope;
                if (scope == null) {
                    KotlinRuntime.throwUninitializedProperty("appScope");
                    throw null;
                }
                Launcher.launch(scope, null, null, new RefreshLambda(this, null, (byte) 1), 3);
                return;
            }
        }
        if (message.notification == null && NotificationBundle.isNotification(bundle)) {
            NotificationBundle notificationBundle = new NotificationBundle(bundle);
            message.notification = new NotificationPayload(notificationBundle);
        }
        // Everything below needs a notification part; a message with neither a parsed status
        // update nor a notification is only logged.
        NotificationPayload notification = message.notification;
        if (notification != null) {
            // A missing title or body becomes an empty string, so the builder, the encoded payload
            // and the analytics event get text rather than null.
            String title = notification.title;
            String body = "";
            if (title == null) {
                title = "";
            }
            String rawBody = notification.body;
            if (rawBody != null) {
                body = rawBody;
            }
            LogUtils.log(3, "app", "FCM notification payload received:hasTitle=" + !StringUtils.isBlank(title) + " hasBody=" + !StringUtils.isBlank(body));
            Intent intent = new Intent(this, MainActivity.class);
            // The data extra is added only when a data payload exists. Its value is the JSON of
            // title, body and data, and MainActivity checks it for blankness to flag a push
            // launch.
            String data = getDataPayload(message);
            if (data != null) {
                PushPayload pushPayload = new PushPayload(title, body, data);
                intent.putExtra("data", json.encode((Serializer) SerializerLookup.find(json.serializersModule, TypeOfs.typeOf(PushPayload.class)), pushPayload));
            }
            // Casting the millisecond clock to int keeps only its low 32 bits, so the value may be
            // negative. It serves as both the PendingIntent request code and the notification id,
            // which gives posts in different milliseconds separate ids.
            int requestCode = (int) System.currentTimeMillis();
            PendingIntent contentIntent = PendingIntent.getActivity(this, requestCode, intent, 201326592);
            String channelId = getString(R.string.default_notification_channel_id);
            Uri soundUri = RingtoneManager.getDefaultUri(2);
            AlertBuilder builder = new AlertBuilder(this, channelId);
            // Title and body pass through the builder's length limit before being set.
            builder.contentTitle = AlertBuilder.limitCharSequenceLength(title);
            builder.contentText = AlertBuilder.limitCharSequenceLength(body);
            builder.setAutoCancel(true);
            // Icon, sound and audio attributes are written straight onto the builder's
            // Notification object, before build() is called below.
            Notification builtNotification = builder.notification;
            builtNotification.icon = R.mipmap.ic_launcher_round;
            builtNotification.sound = soundUri;
            builtNotification.audioStreamType = -1;
            builtNotification.audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
            builder.contentIntent = contentIntent;
            Object systemService = getSystemService("notification");
            NotificationManager manager = (NotificationManager) systemService;
            // NotificationChannel exists only from API 26, so older devices skip this step. The
            // channel uses its id as its display name.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(channelId, channelId, 3));
            }
            manager.notify(requestCode, builder.build());
            AppCoroutineScope scope = this.appScope;
            if (scope == null) {
                KotlinRuntime.throwUninitializedProperty("appScope");
                throw null;
            }
            // The RefreshLambda with tag 0 is launched after every posted notification, whether or
            // not the message carries data.
            Launcher.launch(scope, null, null, new RefreshLambda(this, null, (byte) 0), 3);
            // Analytics requires a non-empty data map, a data payload that is not a status update,
            // a successful NotificationData decode and an id other than -1. Failing any of these
            // skips tracking without affecting the notification already shown.
            if (!message.getData().isEmpty()) {
                String notificationData = getDataPayload(message);
                if (notificationData != null && !isStatusUpdate(notificationData)) {
                    NotificationData parsed;
                    try {
                        parsed = (NotificationData) json.decode((Serializer) SerializerLookup.find(json.serializersModule, TypeOfs.typeOf(NotificationData.class)), notificationData);
                    } catch (Throwable e) {
                        ErrorLogger.log(5, "Parse FCM notification payload failed:error=", "app", e);
                        parsed = null;
                    }
                    if (parsed != null) {
                        if (parsed.id == -1) {
                            parsed = null;
                        }
                        if (parsed != null) {
                            AnalyticsTracker tracker = this.analyticsTracker;
                            if (tracker == null) {
                                KotlinRuntime.throwUninitializedProperty("analyticsTracker");
                                throw null;
                            }
                            // The event carries the payload's message id together with the title
                            // and body as they were shown.
                            String messageId = parsed.messageId;
                            AnalyticsHelpers.trackNotification(tracker, "ReceiveNotification", messageId, title, body);
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the refresh without the token itself and hands the token to TokenUpdateTask on
     * appScope.
     */
    @Override
    public final void onNewToken(String token) {
        LogUtils.log(4, "app", "FCM registration token refreshed");
        AppCoroutineScope scope = this.appScope;
        if (scope == null) {
            KotlinRuntime.throwUninitializedProperty("appScope");
            throw null;
        }
        Launcher.launch(scope, null, null, new TokenUpdateTask(this, token, null, (byte) 13), 3);
    }

    /**
     * Guarded accessor that throws the runtime's uninitialized-property error instead of returning
     * an unassigned value.
     */
    public final AppState getAppState() {
        AppState state = this.appState;
        if (state == null) {
            KotlinRuntime.throwUninitializedProperty("appState");
            throw null;
        }
        return state;
    }

    // A payload counts as a status update when its JSON object has a "pageType" key
    public final boolean isStatusUpdate(String payload) {
        // Any decode or conversion failure, such as text that is not JSON, is caught as a Failure
        // and answered with false. For example, {"pageType":2} gives true and {"id":5} gives
        // false.
        Object result;
        try {
            JsonFormat json = this.json;
            result = JsonElements.asObject((JsonNode) json.decode(JsonNodeSerializer.INSTANCE, payload)).containsKey("pageType");
        } catch (Throwable e) {
            result = new Failure(e);
        }
        Boolean fallback = Boolean.FALSE;
        return (Boolean) (result instanceof Failure ? fallback : result);
    }
}
