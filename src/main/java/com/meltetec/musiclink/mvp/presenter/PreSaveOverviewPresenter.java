/*
 * Fetches chart data for a pre-save or social unlock link, one type and one period per call, and
 * returns the map to the view with the type and days echoed back. It has the same shape as the
 * music overview loader but no onError override. A stream error goes only to mErrorHandler, and a
 * failed response only shows a message. The view is therefore called with data only on success.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.PreSaveOverviewContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the overview figures and day-by-day series of a pre-save or social unlock link.
 */
@FragmentScope
public class PreSaveOverviewPresenter extends BasePresenter<PreSaveOverviewContract.Model, PreSaveOverviewContract.View> {
    /**
     * Injected by Dagger after construction and given to each subscriber here.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PreSaveOverviewPresenter(PreSaveOverviewContract.Model model, PreSaveOverviewContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Asks for the given type ("overview", "visit", "click", "presave" or "follow") over the last
     * 1, 7 or 30 days. type and days are echoed back so the view knows which chart to fill.
     */
    public void getOverviewData(String linkId, int days, String type) {
        mModel.getOverviewData(CommonUtils.getUid(), linkId, days, type)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> response) {
                        if (response.isSuccess()) {
                            // Example: getOverviewData(id, 30, "presave") ends in
                            // onQuerySuccess(map, "presave", 30), so replies arriving out of order
                            // still land on the right chart.
                            mRootView.onQuerySuccess(response.getData(), type, days);
                        } else {
                            // A failed reply shows the server text but sends no data callback; the
                            // chart keeps what it had.
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Subscribers already made keep their own handler reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears injected references once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
