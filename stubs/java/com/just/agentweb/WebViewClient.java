// Stands in for AgentWeb's WebViewClient: simply the android.webkit one.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
