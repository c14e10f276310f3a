// Stands in for AgentWeb: a real android.webkit.WebView added to a parent, with small accessors around it.
package com.just.agentweb;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * AgentWeb.with(..).setAgentWebParent(parent, lp)...createAgentWeb() adds a new WebView (JavaScript
 * and DOM storage on) to parent; go(url) loads url, go(null) or go("") loads nothing.
 */
public class AgentWeb {

    private final WebView mWebView;

    AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        // The activity is ignored, and the WebView takes its context from the parent given to
        // setAgentWebParent; AgentWeb keeps the activity.
        return new AgentBuilder();
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace(mWebView);
    }

    public WebCreator getWebCreator() {
        return new WebCreator(mWebView);
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings(mWebView);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(mWebView);
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader(mWebView);
    }
}
