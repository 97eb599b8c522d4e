/*
 * Base service that hands every binding client its subclass binder and runs subclass work on the
 * main thread. Each start request posts taskRunnable to mHandler, so runTask runs on the main
 * looper after onStartCommand returns. Messages sent to mHandler reach handleMessages on that same
 * thread. On Android O and later, onCreate registers a low-importance notification channel and
 * moves the service to the foreground. The other lifecycle overrides only log a timestamp and then
 * defer to Service.
 */
package top.quanotra.mkbaselib.base.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.util.Log

import top.quanotra.mkbaselib.utils.RandomUtils

abstract class MKBaseService<T : MKBaseBinder> : Service() {

    var TAG = this.javaClass.name;

    /**
     * Set only in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context;
    /**
     * Created when the service is constructed, before onCreate runs; the callback returns true, so
     * every message counts as handled once handleMessages sees it.
     */
    val mHandler: Handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        handleMessages(msg);
        true
    });

    abstract fun runTask();


    val taskRunnable = Runnable {
        //执行具体逻辑操作
        runTask()
    }

    public override fun attachBaseContext(base: Context) {
        Log.d(TAG, "attachBaseContext: " + System.currentTimeMillis())
        super.attachBaseContext(base)
    }

    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        Log.d(TAG, "bindService: " + System.currentTimeMillis())
        return super.bindService(service, conn, flags)
    }

    /**
     * Final, so every bind returns the same mBinder; subclasses must have it ready by the first
     * bind.
     */
    final override fun onBind(intent: Intent): IBinder {
        Log.d(TAG, "onBind: " + System.currentTimeMillis())
        return mBinder
    }

    override fun onCreate() {
        Log.d(TAG, "onCreate: " + System.currentTimeMillis())
        mContext = this@MKBaseService;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same channelId is given to the channel and to Notification.Builder, because on O
            // and later a notification must name a channel that exists.
            val channelId: String = RandomUtils.INSTANCE.randomLengthNormal(5)
            val channelName: String = RandomUtils.INSTANCE.randomLengthNormal(5)
            val importance: Int = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(channelId, channelName, importance)
            mChannel.enableLights(false)
            mChannel.setShowBadge(false)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val mNotificationManager = getSystemService(
                    Context.NOTIFICATION_SERVICE) as? NotificationManager
            mNotificationManager?.createNotificationChannel(mChannel)
            val notification = Notification.Builder(this, channelId)
                    .build()
            // The id is non-zero, as startForeground requires; below O the service is never
            // promoted to the foreground.
            startForeground(1, notification)

        }
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: " + System.currentTimeMillis())
        super.onDestroy()
    }

    override fun onRebind(intent: Intent?) {
        Log.d(TAG, "onRebind: " + System.currentTimeMillis())
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand: " + System.currentTimeMillis())
        //执行具体逻辑操作
        mHandler.post(taskRunnable);
        // Each call queues one more runTask, so three start requests run it three times, in order.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.d(TAG, "onUnbind: " + System.currentTimeMillis())
        return super.onUnbind(intent)
    }

    //主要处理一些相关事件的数据
    abstract fun handleMessages(msg: Message);

    abstract val mBinder: T;


}
