// Stand-in for AgentWeb's IUrlLoader (com.just.agentweb.IUrlLoader), which no registry serves here.
package com.just.agentweb;

public interface IUrlLoader {
    /** Loads a URL. */
    void loadUrl(String url);
}
