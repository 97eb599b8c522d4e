/*
 * Top-level helpers, called from the matching Activity or Fragment lifecycle callbacks, that
 * pause, resume or tear down a WebView.
 */
package top.quanotra.mkbaselib.helper

import android.view.ViewGroup
import android.webkit.WebView

/**
 * description: 在对应WebView生命周期中执行一些操作，可在对应生命周期方法中直接调用
 */

// Activity 或 Fragment 生命周期管理
/**
 * 从父布局移除并释放WebView资源
 */
fun onDestroy(webView: WebView) {
    (webView.parent as? ViewGroup)?.removeView(webView)
    webView.clearHistory()
    webView.stopLoading()
    webView.loadUrl("about:blank")
    webView.webChromeClient = null
    webView.removeAllViews()
    // Must run last, because the WebView cannot be used after destroy().
    webView.destroy()
}

/**
 * 暂停WebView各种状态
 */
fun onPause(webView: WebView) {
    webView.apply {
        onPause()
        // pauseTimers affects every WebView in the process, not just this one.
        pauseTimers()
    }
}

/**
 * 还原WebView各种状态
 */
fun onResume(webView: WebView) {
    webView.apply {
        onResume()
        resumeTimers()
    }
}
