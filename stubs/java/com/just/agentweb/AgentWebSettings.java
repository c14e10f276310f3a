// Stands in for AgentWeb's settings accessor: gives the WebView's WebSettings.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class AgentWebSettings {

    private final WebView mWebView;

    AgentWebSettings(WebView webView) {
        mWebView = webView;
    }

    public WebSettings getWebSettings() {
        return mWebView.getSettings();
    }
}
