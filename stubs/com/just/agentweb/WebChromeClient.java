// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb.WebChromeClient).
package com.just.agentweb;

public class WebChromeClient extends c1_2 {
}
