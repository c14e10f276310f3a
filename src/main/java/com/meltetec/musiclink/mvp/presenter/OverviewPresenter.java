/*
 * Fetches chart data for one link, one period and one kind of figure, and passes the raw map to
 * the view together with the type and days it asked for. The view may start several loads at once,
 * one per chart, because each reply carries its own type and days back. A failed response and a
 * stream error both end in onLoadFail, so the view leaves its loading state either way.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.OverviewContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the visit and click figures and day-by-day series of a music, tickets, event or artist
 * page link.
 */
@FragmentScope
public class OverviewPresenter extends BasePresenter<OverviewContract.Model, OverviewContract.View> {
    /**
     * Set by Dagger after construction and handed to every subscriber made here.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public OverviewPresenter(OverviewContract.Model model, OverviewContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Asks for the given type ("overview", "visit" or "click") over the last 1, 7 or 30 days.
     * type and days are echoed back so the view knows which chart to fill.
     */
    public void getOverviewData(String linkId, int days, String type) {
        mModel.getOverviewData(CommonUtils.getUid(), linkId, days, type)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> response) {
                        if (response.isSuccess()) {
                            // The map is passed untyped and the view reads the keys for the type.
                            // Example: a reply to getOverviewData(id, 7, "visit") arrives as
                            // onLoadSuccess(map, "visit", 7), even if another chart's reply came
                            // first.
                            mRootView.onLoadSuccess(response.getData(), type, days);
                        } else {
                            // A server-side failure carries its message to the view's error state.
                            mRootView.onLoadFail(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to mErrorHandler first; the view call
                        // follows.
                        super.onError(t);
                        // The handler above reports the error; the empty message only puts the
                        // view in its error state (with retry).
                        mRootView.onLoadFail("");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers already created keep the handler they were built with.
        this.mErrorHandler = null;
    }
}
