// Stand-in for RxErrorHandler's ResponseErrorListener, written from the app's calls.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

import androidx.annotation.NonNull;

/** Receives every error that reaches an ErrorHandleSubscriber's default onError. */
public interface ResponseErrorListener {

    /**
     * @param context the Application
     * @param t       the error of the stream
     */
    void handleResponseError(@NonNull Context context, @NonNull Throwable t);
}
