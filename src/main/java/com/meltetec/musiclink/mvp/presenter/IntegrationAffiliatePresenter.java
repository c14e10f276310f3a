/*
 * Saves a link's integrations in one request built from the signed-in uid, the link id and a
 * request body the view has already assembled, then reports back to the view. A transport failure
 * goes to the injected RxErrorHandler, and a refused answer becomes a message.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.IntegrationAffiliateContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.RequestBody;

/**
 * Presenter of a link's integrations (analytics id and affiliate codes).
 */
@ActivityScope
public class IntegrationAffiliatePresenter extends BasePresenter<IntegrationAffiliateContract.Model, IntegrationAffiliateContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public IntegrationAffiliatePresenter(IntegrationAffiliateContract.Model model, IntegrationAffiliateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Saves the integrations from the ready-made JSON body for the current user's link.
     */
    public void editLinkIntegration(String linkId, RequestBody body) {
        // The body is passed through untouched, so its fields and encoding are set entirely by the
        // caller.
        mModel.editLinkIntegration(CommonUtils.getUid(), linkId, body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // onUpdateSuccess takes no argument; the content of a successful
                            // answer is never read.
                            mRootView.onUpdateSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and then the injected handler is released.
        this.mErrorHandler = null;
    }
}
