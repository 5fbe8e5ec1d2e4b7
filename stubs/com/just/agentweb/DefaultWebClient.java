// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb.DefaultWebClient): only its OpenOtherPageWays.
package com.just.agentweb;

public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        DERECT,
        ASK,
        DISALLOW
    }
}
