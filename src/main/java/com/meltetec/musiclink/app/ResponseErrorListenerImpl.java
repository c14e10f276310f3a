/*
 * Every error goes to the handler registered with RxJavaPlugins, if one is set when the call is
 * made. Without a handler the error is only logged under the Catch-Error tag. Anything the handler
 * itself throws is logged instead of reaching the caller.
 */
package com.meltetec.musiclink.app;

import android.content.Context;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import timber.log.Timber;

/**
 * Transport and parse errors of requests that an ErrorHandleSubscriber did not handle itself go
 * to the app's global RxJava error handler (AppLifecyclesImpl), which logs them and shows the
 * matching message.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Consumer<? super Throwable> handler = RxJavaPlugins.getErrorHandler();
        try {
            if (handler != null) {
                handler.accept(t);
            } else {
                Timber.tag("Catch-Error").w(t);
            }
        } catch (Exception e) {
            Timber.w(e);
        }
    }
}
