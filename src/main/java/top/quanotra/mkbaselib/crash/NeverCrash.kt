/*
 * Routes uncaught exceptions from all threads, including the main thread, to one CrashHandler.
 * init lazily creates a singleton, then installs both a restarting main-loop wrapper and a default
 * uncaught-exception handler.
 */
package top.quanotra.mkbaselib.crash

import android.os.Handler
import android.os.Looper

/**
 * 将未捕获的异常(包括主线程异常)转交给 [CrashHandler] 处理
 */
class NeverCrash private constructor(){

    companion object{
        /**
         * The second null check inside the lock ensures that two racing first calls still create
         * only one instance.
         */
        private fun getInstance() =
            mInstance ?: synchronized(NeverCrash::class.java) {
                mInstance ?: NeverCrash().also { mInstance = it }
            }
        private var mInstance: NeverCrash? = null
        /**
         * Each call installs the handler again. A null handler means exceptions are caught and
         * dropped.
         */
        fun init(handler: CrashHandler?){
            getInstance().setCrashHandler(handler)
        }
    }
    private var mCrashHandler: CrashHandler? = null
    private fun setCrashHandler(crashHandler: CrashHandler?) {
        mCrashHandler = crashHandler
        // A nested Looper.loop() inside a posted message makes main-thread exceptions unwind to
        // this catch. After each catch, the nested loop is started again.
        Handler(Looper.getMainLooper()).post {
            // Because this loop never exits, the posted message holds the main thread for the rest
            // of the process, and every later message is dispatched by the nested Looper.loop().
            while (true) {
                try {
                    // 主线程异常会走到这里
                    Looper.loop()
                } catch (e: Throwable) {
                    // Only main-thread exceptions reach here, so the main looper's thread is
                    // reported.
                    mCrashHandler?.uncaughtException(Looper.getMainLooper().thread, e)
                }
            }
        }

        // Covers exceptions from other threads. This replaces any previous default handler without
        // chaining to it.
        Thread.setDefaultUncaughtExceptionHandler(object : Thread.UncaughtExceptionHandler{
            override fun uncaughtException(thread: Thread?, e: Throwable?) {
                mCrashHandler?.uncaughtException(thread, e)
            }
        })
    }

    interface CrashHandler {
        fun uncaughtException(thread: Thread?, throwable: Throwable?)
    }
}
