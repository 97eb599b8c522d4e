// Stand-in for AgentWeb's JsAccessEntrace (com.just.agentweb.JsAccessEntrace), which no registry serves here.
package com.just.agentweb;

public interface JsAccessEntrace {
    /** Runs a script ("javascript:..." included) in the page, on the main thread. */
    void callJs(String js);
}
