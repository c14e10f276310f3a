// Stands in for AgentWeb's PreAgentWeb: ready() then go(url) starts loading.
package com.just.agentweb;

import android.text.TextUtils;
import android.webkit.WebView;

public class PreAgentWeb {

    private final AgentWeb mAgentWeb;
    private final WebView mWebView;

    PreAgentWeb(AgentWeb agentWeb, WebView webView) {
        mAgentWeb = agentWeb;
        mWebView = webView;
    }

    /**
     * Only returns this here, unlike AgentWeb, whose ready() first sets up the AgentWeb.
     */
    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        return mAgentWeb;
    }
}
