/*
 * Loads the device figures of one link inside a fragment: a 200 code passes the whole
 * DeviceAnlResp to onLoadSuccess, and any other code passes the server message to onLoadFail.
 * Failures before a reply skip onNext and go to the injected RxErrorHandler, so onLoadFail only
 * covers refusals from the server.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.DeviceContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.DeviceAnlResp;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of a link's visits and clicks by device.
 */
@FragmentScope
public class DevicePresenter extends BasePresenter<DeviceContract.Model, DeviceContract.View> {
    /**
     * Field-injected after the constructor, which must not use it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public DevicePresenter(DeviceContract.Model model, DeviceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the device figures of the current user's link.
     */
    public void getDeviceAnalysis(String linkId) {
        // The user id is read from CommonUtils on each call, so a reload uses whatever id is
        // current then.
        mModel.getDeviceAnalysis(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DeviceAnlResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DeviceAnlResp> response) {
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
