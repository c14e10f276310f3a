/*
 * Sends the account deletion for the current user id and reports the result: a 200 code calls
 * onAccountCancelSuccess, and any other code shows the server message and leaves the screen as it
 * is. Failures before a reply go to the injected RxErrorHandler.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.DelAccountContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the delete-account screen.
 */
@ActivityScope
public class DelAccountPresenter extends BasePresenter<DelAccountContract.Model, DelAccountContract.View> {
    /**
     * Field-injected after the constructor runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public DelAccountPresenter(DelAccountContract.Model model, DelAccountContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Deletes the current user's account; the view then signs out locally.
     */
    public void cancelAccount() {
        // Only the user id from CommonUtils is sent; no password or confirmation travels with it.
        mModel.cancelAccount(CommonUtils.getUid())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The presenter clears no local data itself.
                            mRootView.onAccountCancelSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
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
