/*
 * AgentWeb WebViewClient for the full-screen web page. URL loading keeps the library's default
 * handling, while page-start callbacks do nothing.
 */
package com.belnovik.libcore.base.activity

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.just.agentweb.WebViewClient

class PageWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // 不调用父类实现
    }
}
