// Stand-in for RxErrorHandler's RxErrorHandler, written from the app's calls.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Application-wide error handler (AppComponent.rxErrorHandler()): hands each error to the
 * ResponseErrorListener set with GlobalConfigModule.Builder.responseErrorListener.
 */
public final class RxErrorHandler {

    private static final String TAG = "RxErrorHandler";

    private final Context mContext;
    @Nullable
    private final ResponseErrorListener mListener;

    public RxErrorHandler(@NonNull Context context, @Nullable ResponseErrorListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /** Passes the error to the listener (on the calling thread); logs it when there is none. */
    public void handleError(@NonNull Throwable t) {
        if (mListener != null) {
            mListener.handleResponseError(mContext, t);
        } else {
            Log.w(TAG, "No ResponseErrorListener set", t);
        }
    }

    @NonNull
    public Context getContext() {
        return mContext;
    }

    @Nullable
    public ResponseErrorListener getResponseErrorListener() {
        return mListener;
    }
}
