/*
 * Base class for bound services that run subclass work on the main thread and, on Android 8.0 and
 * later, promote themselves to the foreground. Each start command posts runTask to a handler tied
 * to the constructing thread's looper, and messages sent to that handler are routed to
 * handleMessages. Subclasses supply the binder once through getBinder, and every onBind call
 * returns that same instance. The other lifecycle callbacks only log a timestamp and delegate to
 * the framework.
 */
package top.quanotra.mkbaselib.base.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import top.quanotra.mkbaselib.utils.RandomUtils;

public abstract class MKBaseService<T extends MKBaseBinder> extends Service {


    public String TAG = this.getClass().getName();

    protected Context mContext;

    /**
     * getBinder runs while this class's fields are being initialized, before any subclass field
     * initializer or constructor body, so implementations must not depend on subclass state.
     */
    protected final T mBinder = getBinder();
    /**
     * The callback-only Handler constructor binds to the current thread's looper, so
     * handleMessages runs on the thread that created the service; returning true marks every
     * message as handled.
     */
    protected final Handler mHandler = new Handler(msg -> {
        handleMessages(msg);
        return true;
    });
    protected final Runnable taskRunnable = this::runTask;

    protected abstract void runTask();

    protected abstract void handleMessages(Message msg);


    @Override
    protected void attachBaseContext(Context base) {
        Log.d(TAG, "attachBaseContext: " + System.currentTimeMillis());
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate: " + System.currentTimeMillis());
        mContext = this;
        // Below API 26 no channel is made and startForeground is not called, so the service stays
        // in the background there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A new random five-character channel id and name are generated on each onCreate, so
            // every service instance registers a separate channel.
            String channelId = RandomUtils.INSTANCE.randomLengthNormal(5);
            String NOTIFICATION_CHANNEL_NAME = RandomUtils.INSTANCE.randomLengthNormal(5);
            Notification.Builder builder = new Notification.Builder(
                    getApplicationContext(), channelId);
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_MIN);
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
            builder.setChannelId(channelId);
            // Each service built on this base uses notification id 1.
            startForeground(1, builder.build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        Log.d(TAG, "onStartCommand: " + System.currentTimeMillis());
        // Every start command posts one more run of runTask, so three startService calls queue
        // three runs on the handler's thread.
        mHandler.post(taskRunnable);
        return super.onStartCommand(intent, flags, startId);
    }

    protected abstract T getBinder();

    /**
     * Marked final so subclasses cannot bypass the single binder created by getBinder.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind: " + System.currentTimeMillis());
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        Log.d(TAG, "onRebind: " + System.currentTimeMillis());
        super.onRebind(intent);
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        Log.d(TAG, "bindService: " + System.currentTimeMillis());
        return super.bindService(service, conn, flags);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "onUnbind: " + System.currentTimeMillis());
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: " + System.currentTimeMillis());
        super.onDestroy();
    }
}
