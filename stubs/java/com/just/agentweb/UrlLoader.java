// Stands in for AgentWeb's URL loader: reloads the WebView.
package com.just.agentweb;

import android.webkit.WebView;

public class UrlLoader {

    private final WebView mWebView;

    UrlLoader(WebView webView) {
        mWebView = webView;
    }

    public void reload() {
        mWebView.reload();
    }
}
