/*
 * Opens a web page taken from the intent extras, with JavaScript and DOM storage on and optional
 * wide-page fitting. Back steps through the page history before leaving the screen.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.meltetec.musiclink.R;

/**
 * Shows a web page: extras "url", "title", and "adjust" (default true), which fits a wide page
 * to the screen.
 */
public class Html5Activity extends BaseActivity {

    private WebView mWebView;

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, Html5Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_html5;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A start without extras gets an empty Bundle, so the defaults below apply instead of a
        // null dereference.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        setTitle(extras.getString("title", ""));
        mWebView = findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        boolean adjust = extras.getBoolean("adjust", true);
        settings.setUseWideViewPort(adjust);
        settings.setLoadWithOverviewMode(adjust);
        // With a WebViewClient set, links the page follows load inside this view rather than being
        // handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(extras.getString("url", ""));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history, and leaves the screen only when there is no
        // earlier page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is destroyed before super.onDestroy so its resources are released with
            // the screen.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
