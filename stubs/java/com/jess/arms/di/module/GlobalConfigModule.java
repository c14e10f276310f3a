// Stand-in for the MVPArms framework's GlobalConfigModule, written from the app's calls.
package com.jess.arms.di.module;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The options the ConfigModules set in applyOptions, read when the AppComponent builds the HTTP
 * stack, the error handler and the image loader.
 */
public final class GlobalConfigModule {

    @Nullable private final HttpUrl mBaseUrl;
    @Nullable private final BaseImageLoaderStrategy mImageLoaderStrategy;
    @Nullable private final GlobalHttpHandler mGlobalHttpHandler;
    @Nullable private final ResponseErrorListener mResponseErrorListener;
    @Nullable private final GsonConfiguration mGsonConfiguration;
    @Nullable private final RetrofitConfiguration mRetrofitConfiguration;
    @Nullable private final OkhttpConfiguration mOkhttpConfiguration;
    @NonNull private final RequestInterceptor.Level mPrintHttpLogLevel;

    private GlobalConfigModule(Builder builder) {
        mBaseUrl = builder.baseUrl;
        mImageLoaderStrategy = builder.imageLoaderStrategy;
        mGlobalHttpHandler = builder.globalHttpHandler;
        mResponseErrorListener = builder.responseErrorListener;
        mGsonConfiguration = builder.gsonConfiguration;
        mRetrofitConfiguration = builder.retrofitConfiguration;
        mOkhttpConfiguration = builder.okhttpConfiguration;
        // A missing level means NONE here, while MVPArms's GlobalConfigModule defaults to
        // Level.ALL.
        mPrintHttpLogLevel = builder.printHttpLogLevel == null ? RequestInterceptor.Level.NONE : builder.printHttpLogLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Nullable public HttpUrl getBaseUrl() { return mBaseUrl; }
    @Nullable public BaseImageLoaderStrategy getImageLoaderStrategy() { return mImageLoaderStrategy; }
    @Nullable public GlobalHttpHandler getGlobalHttpHandler() { return mGlobalHttpHandler; }
    @Nullable public ResponseErrorListener getResponseErrorListener() { return mResponseErrorListener; }
    @Nullable public GsonConfiguration getGsonConfiguration() { return mGsonConfiguration; }
    @Nullable public RetrofitConfiguration getRetrofitConfiguration() { return mRetrofitConfiguration; }
    @Nullable public OkhttpConfiguration getOkhttpConfiguration() { return mOkhttpConfiguration; }
    @NonNull public RequestInterceptor.Level getPrintHttpLogLevel() { return mPrintHttpLogLevel; }

    /** Collects the options; a later call to the same setter replaces the earlier value. */
    public static class Builder {
        private HttpUrl baseUrl;
        private BaseImageLoaderStrategy imageLoaderStrategy;
        private GlobalHttpHandler globalHttpHandler;
        private ResponseErrorListener responseErrorListener;
        private GsonConfiguration gsonConfiguration;
        private RetrofitConfiguration retrofitConfiguration;
        private OkhttpConfiguration okhttpConfiguration;
        private RequestInterceptor.Level printHttpLogLevel;

        public Builder() {
        }

        /** Retrofit's base URL; relative service paths append to it, so end it with a slash. */
        public Builder baseurl(@NonNull String baseUrl) {
            // HttpUrl.get throws IllegalArgumentException on a malformed URL, where MVPArms's
            // baseurl uses HttpUrl.parse and rejects only an empty string.
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy strategy) {
            this.imageLoaderStrategy = strategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.globalHttpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration configuration) {
            this.gsonConfiguration = configuration;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration configuration) {
            this.retrofitConfiguration = configuration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration configuration) {
            this.okhttpConfiguration = configuration;
            return this;
        }

        /** Accepted and not called: the app obtains no cache service, so no cache is built. */
        public Builder rxCacheConfiguration(RxCacheConfiguration configuration) {
            // The argument is dropped, while MVPArms keeps it to build RxCache.
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            this.printHttpLogLevel = level;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }

    /** Adjusts the GsonBuilder of the app's single Gson. */
    public interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }

    /** Adjusts the Retrofit.Builder before build(). */
    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    /** Adjusts the OkHttpClient.Builder before build(). */
    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    /** Adjusts the cache builder; the result is ignored (no cache is built). */
    public interface RxCacheConfiguration {
        @Nullable
        Object configRxCache(@NonNull Context context, @NonNull RxCacheBuilder builder);
    }
}
