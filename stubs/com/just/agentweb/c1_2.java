// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb), under the minified name the code uses.
package com.just.agentweb;

public class c1_2 extends android.webkit.WebChromeClient {
}
