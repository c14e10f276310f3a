/*
 * Loads the visit figures of one smart URL for the signed-in user over a chosen span. It hands
 * them back together with the field and span that were asked for, so the view can tell which chart
 * and range a reply belongs to when several requests are in flight.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.SmartUrlOverviewContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the visits of a smart URL and their series over a range.
 */
@FragmentScope
public class SmartUrlOverviewPresenter extends BasePresenter<SmartUrlOverviewContract.Model, SmartUrlOverviewContract.View> {
    /**
     * Field-injected after construction; handles thrown errors for each request.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SmartUrlOverviewPresenter(SmartUrlOverviewContract.Model model, SmartUrlOverviewContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Asks for the given field ("overview" or "visit") over the last 1, 7 or 30 days; field and days
     * are echoed back with the data.
     */
    public void getOverviewData(String linkId, int days, String chartField) {
        mModel.getOverviewData(CommonUtils.getUid(), linkId, days, chartField)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> response) {
                        if (response.isSuccess()) {
                            // The data is an untyped map, so reading it by key and casting the
                            // values is left to the view.
                            mRootView.onQuerySuccess(response.getData(), chartField, days);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
