/*
 * Hooks app startup into the framework's lifecycle: GlobalConfiguration adds an instance through
 * injectAppLifecycle, and the framework then calls attachBaseContext and onCreate as the
 * Application starts. onCreate sets up storage, analytics, UI defaults and the language. It
 * finishes by installing a process-wide RxJava error handler that turns each failure into one
 * short message for the user.
 */
package com.meltetec.musiclink.app;

import android.app.Application;
import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonParseException;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.ArmsUtils;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.TypefaceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.tencent.mmkv.MMKV;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class AppLifecyclesImpl implements AppLifecycles {
    @Override
    public void attachBaseContext(@NonNull Context base) {
        // Runs in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate or any library code touches them.
        MultiDex.install(base);
    }

    @Override
    public void onCreate(@NonNull Application application) {
        // utilcode starts with this application, as its manifest provider does where manifests are
        // merged; LanguageUtils then applies the stored language to each activity as it is created.
        Utils.init(application);
        TypefaceUtils.setDefaultFont(application, "SERIF", "fonts/MavenPro-Regular.ttf"); //全局修改字体
        // Must come before any MMKV.defaultMMKV() call; GlobalHttpHandlerImpl reads the login
        // token from it on every request.
        MMKV.initialize(application); //tencent mmkv
        // This is a static default used by each SmartRefreshLayout created later, so it has to be
        // set before any such layout is inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //设置全局的基本参数
            layout.setPrimaryColorsId( R.color.colorPrimary);
            layout.setEnableAutoLoadMore(true);
            // Auto load-more stays on, but it does not trigger while the list is shorter than the
            // screen.
            layout.setEnableLoadMoreWhenContentNotFull(false);
            // 设置刷新风格
            return new BezierRadarHeader(context);
        });
        //tendcloud analytics
        TCAgent.init(application);
        TCAgent.setReportUncaughtExceptions(true);

        // Reads the "Utils" preferences file; only when no language has been stored does the
        // system locale get applied, so a language the user chose is left alone.
        String locale = SPUtils.getInstance("Utils").getString(Constants.KEY_LOCALE);
        if (TextUtils.isEmpty(locale)) {
            CommonUtils.applyLanguage(CommonUtils.getSystemLocale());
        }
        // Without a handler, RxJava rethrows errors it cannot deliver to a subscriber, which would
        // crash the process.
        setRxJavaErrorHandler();
    }

    private void setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(throwable -> {
            Timber.tag("Catch-Error").w(throwable);
            // The real error arrives wrapped; unwrapping one level lets the checks below match it,
            // e.g. a wrapped UnknownHostException yields "Network is not available".
            if (throwable instanceof UndeliverableException && throwable.getCause() != null) {
                throwable = throwable.getCause();
            }

            // Fallback for anything unmatched; a NullPointerException, for example, ends as
            // "Unknown error".
            String msg = "Unknown error";
            if (throwable instanceof UnknownHostException) {
                msg = "Network is not available";
            } else if (throwable instanceof SocketTimeoutException) {
                msg = "Network request timeout";
            } else if (throwable instanceof HttpException) {
                msg = convertStatusCode((HttpException)throwable);
            } else if (throwable instanceof JsonParseException
                    || throwable instanceof ParseException
                    || throwable instanceof JSONException) {
                msg = "Data parsing failed";
            }
            // Every error reaching the handler, matched or not, ends in exactly one call with the
            // chosen text.
            ArmsUtils.snackbarText( msg );
        });
    }

    /**
     * Only 500, 404, 403 and 307 have fixed texts; any other code, e.g. 502, falls back to the
     * reason phrase of the HTTP response.
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "Server error";
        } else if (httpException.code() == 404) {
            msg = "Request address does not exist";
        } else if (httpException.code() == 403) {
            msg = "Request is rejected by server";
        } else if (httpException.code() == 307) {
            msg = "Request is redirected to another page";
        } else {
            msg = httpException.message();
        }
        return msg;
    }

    /**
     * Nothing is held that needs releasing here.
     */
    @Override
    public void onTerminate(@NonNull Application application) {
    }

}
