// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb.WebChromeClient), which no registry serves here.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
