/*
 * Provides one ObservableTransformer that a request composes in to set its threads, drive the
 * view's loading indicator and stop with the view's lifecycle.
 */
package com.meltetec.musiclink.app.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler, delivers on the main thread, shows the view's loading state
 * while it runs and ends it with the view's lifecycle.
 */
public final class RxUtils {

    private RxUtils() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        // The first subscribeOn, closest to the source, runs the work on io. The second moves only
        // the subscription above it, so showLoading runs on the main thread. hideLoading runs
        // once, when the stream ends or is disposed.
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }
}
