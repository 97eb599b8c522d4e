// Stand-in for AgentWeb's WebViewClient (com.just.agentweb), under the minified name the code uses: a plain
// WebViewClient that shows the AgentWeb's error layout when the main frame fails to load.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class m1_2 extends WebViewClient {
    d agent;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (agent != null && request.isForMainFrame()) agent.showError();
    }
}
