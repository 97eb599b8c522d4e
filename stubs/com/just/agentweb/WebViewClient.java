// Stand-in for AgentWeb's WebViewClient (com.just.agentweb.WebViewClient), which no registry serves here: a plain
// WebViewClient that shows the AgentWeb's error layout when the main frame fails to load.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agent;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (agent != null && request.isForMainFrame()) agent.showError();
    }
}
