/*
 * Loads the location figures of one link for a fragment, hence FragmentScope rather than
 * ActivityScope. A 200 code passes the whole LocationResp to onLoadSuccess, and any other code
 * passes the server message to onLoadFail. Failures before a reply go to the injected
 * RxErrorHandler instead, so onLoadFail never sees them.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.CityContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LocationResp;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of a link's visits and clicks by city.
 */
@FragmentScope
public class CityPresenter extends BasePresenter<CityContract.Model, CityContract.View> {
    /**
     * Field-injected after the constructor, which must not use it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public CityPresenter(CityContract.Model model, CityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the location figures of the current user's link.
     */
    public void getLocationData(String linkId) {
        // The user id comes from CommonUtils at call time, not from the presenter.
        mModel.getLocationData(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LocationResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LocationResp> response) {
                        if (response.isSuccess()) {
                            mRootView.onLoadSuccess(response.getData());
                        } else {
                            mRootView.onLoadFail(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler after the base teardown.
        this.mErrorHandler = null;
    }
}
