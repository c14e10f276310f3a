// Stand-in for the MVPArms framework's RequestInterceptor, written from the app's calls.
package com.jess.arms.http.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp interceptor that passes every request through GlobalHttpHandler.onHttpRequestBefore and
 * every response through GlobalHttpHandler.onHttpResultResponse. With a Level other than NONE it
 * also logs one line per request and/or response.
 */
public class RequestInterceptor implements Interceptor {

    /** What is logged. */
    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private static final String TAG = "RequestInterceptor";
    private static final long MAX_PEEK = 1024 * 1024;

    @Nullable
    private final GlobalHttpHandler mHandler;
    private final Level mLevel;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler, @Nullable Level level) {
        this.mHandler = handler;
        this.mLevel = level == null ? Level.NONE : level;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (mLevel == Level.REQUEST || mLevel == Level.ALL) {
            // Logs only the method and URL, where MVPArms's interceptor also prints headers and
            // bodies.
            Log.d(TAG, "--> " + request.method() + " " + request.url());
        }
        Response response = chain.proceed(request);
        if (mLevel == Level.RESPONSE || mLevel == Level.ALL) {
            Log.d(TAG, "<-- " + response.code() + " " + response.request().url());
        }
        if (mHandler != null) {
            response = mHandler.onHttpResultResponse(peekText(response), chain, response);
        }
        return response;
    }

    /** The body as text, read from a copy so Retrofit still gets the whole body; null if it is not text. */
    @Nullable
    private static String peekText(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        MediaType type = body.contentType();
        if (type != null) {
            String subtype = type.subtype().toLowerCase();
            boolean text = "text".equals(type.type()) || subtype.contains("json")
                    || subtype.contains("xml") || subtype.contains("x-www-form-urlencoded");
            if (!text) {
                return null;
            }
        }
        // Reads raw bytes, up to 1 MiB, without the gzip decoding MVPArms's interceptor applies.
        return response.peekBody(MAX_PEEK).string();
    }
}
