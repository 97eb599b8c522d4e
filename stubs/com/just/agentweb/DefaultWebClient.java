// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb.DefaultWebClient), which no registry serves here:
// only its OpenOtherPageWays constants.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays { ASK }
}
