// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb), under the minified names the code uses:
// only its OpenOtherPageWays constants.
package com.just.agentweb;

public class t_2 {
    public enum d { ASK }
}
