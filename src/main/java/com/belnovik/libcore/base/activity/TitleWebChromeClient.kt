/*
 * AgentWeb WebChromeClient whose title callback only defers to the library's default handling.
 */
package com.belnovik.libcore.base.activity

import android.webkit.WebView
import com.just.agentweb.WebChromeClient

class TitleWebChromeClient : WebChromeClient() {
    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
    }
}
