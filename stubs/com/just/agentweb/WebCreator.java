// Stand-in for AgentWeb's WebCreator (com.just.agentweb.WebCreator), which no registry serves here: hands out the
// web view that AgentWeb placed in its parent.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
