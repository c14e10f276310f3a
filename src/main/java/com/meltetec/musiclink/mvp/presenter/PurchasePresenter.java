/*
 * Completes a store purchase with two requests chained here. verifyPayment posts the purchase data
 * for the current user, and only a successful verification starts refreshToken. The refreshed
 * AccountInfo is where the view reads the new membership from. refreshToken is public, so the view
 * may also call it alone. A failed reply or a stream error in either step stops the chain; failed
 * replies show the server message, and stream errors go to mErrorHandler.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.PurchaseContract;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Has the server verify a completed store purchase, then reads the membership back through a token
 * refresh.
 */
@ActivityScope
public class PurchasePresenter extends BasePresenter<PurchaseContract.Model, PurchaseContract.View> {
    /**
     * Set by Dagger after construction and passed to both subscribers here.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PurchasePresenter(PurchaseContract.Model model, PurchaseContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the purchase JSON and its signature, the environment ("prod") and the screen's
     * launch source (ProSource) for verification.
     */
    public void verifyPayment(String originalJson, String signature, String env, int source) {
        // The purchase JSON and signature are passed on unchanged; nothing is parsed or checked on
        // the client here.
        mModel.backendVerifyPayment(CommonUtils.getUid(), originalJson, signature, env, source)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The new membership is read from a token refresh; the view
                            // checks it there.
                            refreshToken();
                        } else {
                            // A failed verification ends the flow: no refresh runs, so the stored
                            // membership stays as it was.
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Refreshes the session of the current user; the view stores the membership it carries.
     */
    public void refreshToken() {
        mModel.refreshToken(CommonUtils.getUid())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AccountInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AccountInfo> response) {
                        if (response.isSuccess()) {
                            // No state is kept here; the AccountInfo goes straight to the view.
                            mRootView.onRefreshSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Subscribers already made, including a refresh started from verifyPayment, keep their own
     * handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears injected references once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
