// Stands in for AgentWeb's WebChromeClient: simply the android.webkit one.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
