// Stands in for AgentWeb's JsAccessEntrace: evaluates JavaScript in the WebView.
package com.just.agentweb;

import android.webkit.WebView;

public class JsAccessEntrace {

    private final WebView mWebView;

    JsAccessEntrace(WebView webView) {
        mWebView = webView;
    }

    /** Evaluates the given JavaScript source as is. */
    public void quickCallJs(String js) {
        // AgentWeb treats the argument as the name of a JavaScript function and calls it with no
        // arguments; here the string runs as source.
        mWebView.evaluateJavascript(js, null);
    }
}
