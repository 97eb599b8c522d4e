package com.altetra.modelmodule.ar.sdk

import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * AR 捕获专用 Activity
 */
class ARCaptureActivity : ComponentActivity() {
    private val logTag = "jdoe-ARCaptureActivity"

    private var captureView: ARCaptureView? = null

    /**
     * 空实现
     */
    fun initialize() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(logTag, "onCreate: 进入该activity")

        // Any exception while building or showing the view is caught and dropped, so the activity
        // stays open without that content.
        runCatching {
            // 创建并配置 ARCaptureView
            captureView = ARCaptureView(this).apply {
                // 全屏展示
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }

            // 将 ARCaptureView 作为 Activity 的内容
            setContentView(captureView!!)

            // 为 ARCaptureView 设置 Lifecycle 与 SavedStateRegistry 所有者
            captureView!!.setViewTreeLifecycleOwner(this)
            // Both owners are set before initialize, so content that reads them from the
            // view tree finds them.
            captureView!!.setViewTreeSavedStateRegistryOwner(this)

            // 触发 ARCaptureView 的主显示内容
            captureView!!.initialize()
        }
    }

    override fun onDestroy() {
        // Logged before super.onDestroy. isFinishing is false when the system tears the activity
        // down, for example on rotation.
        Log.i(logTag, "onDestroy: 销毁ARCaptureActivity, isFinishing=$isFinishing")
        captureView?.releaseResources()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Log.i(logTag, "onPause: 暂停ARCaptureActivity")
        captureView?.releaseResources()
    }

    override fun onResume() {
        super.onResume()
        Log.i(logTag, "onResume: 恢复ARCaptureActivity")
        captureView?.initialize()
    }

    override fun onStop() {
        super.onStop()
        Log.i(logTag, "onStop: 停止ARCaptureActivity")
    }
}
