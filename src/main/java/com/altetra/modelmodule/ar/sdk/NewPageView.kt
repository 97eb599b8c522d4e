/*
 * Wraps a ComposeView that, once initialize() runs, draws one full-size clickable Box calling the
 * given onClick. The ComposeView needs a lifecycle owner in its view tree, which the hosting
 * activity supplies. releaseResources resets EventTracker and then replaces the content with an
 * empty composition.
 */
package com.altetra.modelmodule.ar.sdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.altetra.modelmodule.ui.merge.EventTracker

/**
 * 一个新的空的页面View
 */
internal class NewPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    private val composeView = ComposeView(context)
    
    init {
        // 将ComposeView添加到FrameLayout中，设置为填充满整个FrameLayout
        addView(composeView, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))
    }
    
    /**
     * 显示页面内容
     */
    fun initialize(onClick: () -> Unit = {}) {
        // setContent replaces any earlier content, so calling initialize again swaps the click
        // handler.
        composeView.setContent {
            renderPageContent(onClick)
        }
    }
    
    /**
     * 页面内容
     */
    @Composable
    private fun renderPageContent(onClick: () -> Unit) {
        // The outer Box only fills the space, and the click handling sits on the inner Box.
        Box(Modifier.fillMaxSize()) {
            renderPageBody(onClick)
        }
    }
    
    /**
     * 页面主体内容
     */
    @Composable
    private fun renderPageBody(onClick: () -> Unit) {
        // The Box has no children, so it draws nothing of its own but takes taps anywhere in the
        // view.
        Box(Modifier.fillMaxSize().clickable(onClick = onClick))
    }
    
    /**
     * 释放资源
     */
    fun releaseResources() {
        // One try covers both steps. If EventTracker.reset() throws, the ComposeView is not
        // emptied, and any Throwable is dropped without logging.
        try {
            // 清理可能的状态
            EventTracker.reset()

            // 释放Compose内容
            composeView.setContent {}
        } catch (e: Throwable) {
            // 忽略异常
        }
    }
    
    /**
     * Only delegates to super, and the composition is cleared only by releaseResources.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
