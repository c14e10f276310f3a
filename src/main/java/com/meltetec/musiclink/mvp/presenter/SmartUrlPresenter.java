/*
 * Backs the smart URL editor for the signed-in user. createSmartUrl sends a new link, getLinkBrief
 * and getSmartBody load the two halves of an existing one, and updateSmartInfo saves changes. Each
 * uses the shared RxUtils transformer and an ErrorHandleSubscriber on the injected handler. The
 * loads call distinct view callbacks, so they can answer in any order, while create reports the
 * new link back and update closes the screen. Every failed reply ends in showMessage with the
 * server text.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.SmartUrlContract;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

/**
 * Creates a smart URL (device and country redirects) or loads and updates an existing one. Written
 * from the contract: the screen does not exist yet.
 */
@ActivityScope
public class SmartUrlPresenter extends BasePresenter<SmartUrlContract.Model, SmartUrlContract.View> {
    /**
     * Field-injected after construction; shared by all four subscribers.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SmartUrlPresenter(SmartUrlContract.Model model, SmartUrlContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Creates the smart URL from the ready-made JSON body.
     */
    public void createSmartUrl(RequestBody body) {
        // The body must already be the full JSON request; nothing is added here but the user id.
        mModel.createSmartUrl(CommonUtils.getUid(), body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LinkBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LinkBean> response) {
                        if (response.isSuccess()) {
                            // The created LinkBean is passed to the view rather than closing the
                            // screen, unlike updateSmartInfo.
                            mRootView.onCreateSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the basic facts of a link.
     */
    public void getLinkBrief(String linkId) {
        mModel.getLinkBrief(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LinkBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LinkBean> response) {
                        if (response.isSuccess()) {
                            // Its own callback keeps this result apart from getSmartBody's, since
                            // the two may answer in either order.
                            mRootView.onBriefQuerySuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the setup of an existing smart URL; the view gets the body of the response data.
     */
    public void getSmartBody(String linkId) {
        // This reply uses the BaseLinkBody wrapper, so success and message come from it rather
        // than from BaseResponse.
        mModel.getSmartBody(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseLinkBody<LinkDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseLinkBody<LinkDetail> response) {
                        if (response.isSuccess()) {
                            mRootView.onSmartInfoQuerySuccess(response.getData().body);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Updates an existing smart URL; the screen closes on success.
     */
    public void updateSmartInfo(String linkId, RequestBody body) {
        // The body is sent as built by the caller, along with the user id and link id.
        mModel.updateSmartInfo(CommonUtils.getUid(), linkId, body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Closing the screen is the only success signal; nothing from the
                            // reply is read beyond its flag.
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears injected references once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
