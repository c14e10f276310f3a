// Stands in for AgentWeb's builder chain (parent, indicator, clients) ending in createAgentWeb().
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentBuilder {

    private ViewGroup mParent;
    private ViewGroup.LayoutParams mLayoutParams;
    private WebViewClient mWebViewClient;
    private WebChromeClient mWebChromeClient;

    AgentBuilder() {
    }

    public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        mParent = parent;
        mLayoutParams = layoutParams;
        return this;
    }

    /** The progress indicator is not drawn. */
    public AgentBuilder useDefaultIndicator() {
        return this;
    }

    public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
        mWebViewClient = webViewClient;
        return this;
    }

    public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
        mWebChromeClient = webChromeClient;
        return this;
    }

    public PreAgentWeb createAgentWeb() {
        if (mParent == null) {
            throw new IllegalStateException("setAgentWebParent must be called first");
        }
        WebView webView = new WebView(mParent.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(mWebViewClient != null ? mWebViewClient : new WebViewClient());
        if (mWebChromeClient != null) {
            webView.setWebChromeClient(mWebChromeClient);
        }
        if (mLayoutParams != null) {
            // The WebView goes straight into the parent. AgentWeb first wraps it in its own frame
            // layout with the progress indicator, so the WebView's parent differs.
            mParent.addView(webView, mLayoutParams);
        } else {
            mParent.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return new PreAgentWeb(new AgentWeb(webView), webView);
    }
}
