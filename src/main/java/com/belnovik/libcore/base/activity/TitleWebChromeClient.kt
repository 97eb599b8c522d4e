package com.belnovik.libcore.base.activity

import android.webkit.WebView
import com.just.agentweb.c1_2

class TitleWebChromeClient : c1_2() {
    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
    }
}
