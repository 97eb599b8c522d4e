/*
 * Shows a NewPageView filling the screen and logs each lifecycle step. onCreate first makes the
 * view the content. It then gives the view this activity as lifecycle owner and saved-state
 * registry owner, which ComposeView looks up in the view tree. Last it calls initialize() with the
 * default no-op click handler.
 */
package com.altetra.modelmodule.ar.sdk

import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * 一个新的空的页面Activity
 */
internal class NewPageActivity : ComponentActivity() {
    private val logTag = "wangt-新页面"
    /**
     * Null until onCreate, and the !! uses below rely on it being assigned just above them.
     */
    private var pageView: NewPageView? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(logTag, "onCreate: 进入新页面中")
        
        // 使用FrameLayout作为根布局
        pageView = NewPageView(this).apply {
            // 设置FrameLayout的布局参数
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
        
        setContentView(pageView)
        
        // 设置必要的Compose依赖
        pageView!!.setViewTreeLifecycleOwner(this)
        pageView!!.setViewTreeSavedStateRegistryOwner(this)
        
        // 初始化页面内容
        pageView!!.initialize()
        
    }
    
    private fun initPage() {
    }

    override fun onDestroy() {
        Log.i(logTag, "onDestroy: 销毁NewPageActivity, isFinishing=$isFinishing")

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Log.i(logTag, "onResume: 恢复NewPageActivity")
    }

    override fun onPause() {
        super.onPause()
        Log.i(logTag, "onPause: 暂停NewPageActivity")
    }
    
    override fun onStop() {
        super.onStop()
        Log.i(logTag, "onStop: 停止NewPageActivity")
    }
}
