/*
 * Base Application that also serves as an app-wide ViewModelStoreOwner and runs library setup only
 * in the main process. onCreate finds the current process name by matching Process.myPid() in the
 * ActivityManager's running-process list and compares it with the package name. Only on a match
 * does it store the static instance, initialise utilities and routing, then call
 * onMainProcessInit. That order lets the subclass hook use getInstance and the initialised
 * libraries. Memory callbacks clear or trim Glide's memory caches, and the ViewModel store and
 * provider are created lazily on first access.
 */
package top.quanotra.mkbaselib.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.text.TextUtils

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

import org.xutils.x

import top.quanotra.mkbaselib.utils.MKDarkModeUtils

/**
 *
 *  Des : 基础的Application
 */
abstract class MKBaseApplication : Application(), ViewModelStoreOwner {

    /**
     * getInstance throws UninitializedPropertyAccessException until setApplication runs. onCreate
     * only calls it in the process named AppUtils.getAppPackageName().
     */
    companion object {
        private lateinit var instance: Application
        const val TAG = "BaseApplication"
        /**
         * Returns "" when the process list is null, when no entry has this pid, or when that
         * entry's name is null; onCreate then sees a mismatch and skips all initialisation.
         */
        fun getCurrentProgressName(context: Context): String {
            var processName = ""
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val list = manager.runningAppProcesses ?: return processName
            for (process in list) {
                if (process.pid == Process.myPid()) {
                    if (process.processName != null) {
                        processName = process.processName
                        return processName
                    }
                }
            }
            return processName
        }

        /**
         * Lets Java callers write MKBaseApplication.getInstance() without going through Companion.
         */
        @JvmStatic
        fun getInstance(): Application {
            return instance
        }

        /**
         *  设置APP所使用的Aplication
         *  @param application Application
         */
        @Synchronized
        fun setApplication(application: Application) {
            instance = application
            instance.registerActivityLifecycleCallbacks(object :
                Application.ActivityLifecycleCallbacks {

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle
                ) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }
            })
        }
    }

    /**
     * The shared factory returned here builds AndroidViewModel subclasses by passing this
     * application to their constructor.
     */
    private val mFactory: ViewModelProvider.AndroidViewModelFactory by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(this)
    }

    private val appFactory: ViewModelProvider.Factory
        get() = mFactory

    /**
     * A single store kept for the application's lifetime, so ViewModels obtained through
     * mAppViewModelProvider are shared across the whole process.
     */
    val mAppViewModelStore by lazy {
        ViewModelStore()
    }

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore
    /**
     * Requesting the same class twice returns the instance already held in mAppViewModelStore
     * rather than creating a new one.
     */
    val mAppViewModelProvider by lazy {
        ViewModelProvider(this, mFactory)
    }

    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        return try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim()
            }
            processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
    }

    abstract fun onMainProcessInit()

    /**
     * Relies on setApplication having run, because xUtils and ARouter are given getInstance()
     * rather than this. ARouter's debug switch is set before its init call.
     */
    private fun initCommonUtilsAndLib() {
        // 通用工具初始化
        Utils.init(this)
        // 深色模式
        MKDarkModeUtils.init()
        // xutils3初始化
        x.Ext.init(getInstance())
        // ARouter调试模式
        ARouter.openDebug()
        // ARouter初始化
        ARouter.init(getInstance())
        // 设置空的VmPolicy，不再检测file://类型Uri的暴露
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    /** @return 如果有获取到，就返回。如果没获取到就返回null  */
    fun getMyProcessName(context: Context?): String? {
        // A null context returns null at once; otherwise the lookup matches
        // getCurrentProgressName, except that it returns null rather than "" when nothing matches.
        if (context != null) {
            // 获取设备上正在运行的进程信息
            val manager = context.getSystemService(
                Context.ACTIVITY_SERVICE
            ) as ActivityManager
            // 返回当前系统中正运行的进程列表
            val list = manager.runningAppProcesses ?: return null
            val pid = Process.myPid()
            for (info in list) {

                if (info.pid == pid) {
                    // 当前进程名
                    val pName = info.processName
                    if (pName != null) {
                        return pName
                    }
                }
            }
        }
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // A process declared as ":push" in package com.example.app is named
        // "com.example.app:push". It fails this check, so none of the setup runs there and
        // getInstance stays uninitialised.
        val curProcessName = getCurrentProgressName(this)
        if (AppUtils.getAppPackageName() == curProcessName) {
            // application初始化
            setApplication(this)
            // 初始化各个工具类和库
            initCommonUtilsAndLib()
            // 你应用的初始化
            onMainProcessInit()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Clears Glide's memory cache and bitmap pool; this runs on the main thread, as Glide
        // requires.
        Glide.get(this).clearMemory();
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // At TRIM_MEMORY_RUNNING_LOW the cache is emptied outright; for every level, including
        // that one, Glide's own level-based trimming then follows.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
             Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }
}
