// Stand-in for the MVPArms framework's GlobalHttpHandler, written from the app's calls.
package com.jess.arms.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** The app's hook on every HTTP request and response of the framework's OkHttpClient (see RequestInterceptor). */
public interface GlobalHttpHandler {

    /**
     * Called with every response before it reaches Retrofit.
     *
     * @param httpResult the body as text (read without consuming it), or null when it is not text
     * @return the response to use
     */
    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);

    /** Called with every request before it is sent; the returned request is the one sent. */
    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);
}
