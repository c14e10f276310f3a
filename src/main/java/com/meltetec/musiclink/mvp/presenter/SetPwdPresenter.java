/*
 * Sends a new password and its confirmation for the signed-in user and tells the view whether the
 * server accepted them. Failures reach the view only as the server message or through the injected
 * error handler.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.SetPwdContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Sets a password on an account that signed up through Google or Facebook.
 */
@ActivityScope
public class SetPwdPresenter extends BasePresenter<SetPwdContract.Model, SetPwdContract.View> {
    /**
     * Field-injected after construction; handles thrown errors for the request below.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SetPwdPresenter(SetPwdContract.Model model, SetPwdContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the encrypted password and its encrypted confirmation for the current user.
     */
    public void setPwd(String pwd, String confirmPwd) {
        // Both strings go through unchanged, so comparing and encrypting them is left to the
        // caller.
        mModel.setPwd(CommonUtils.getUid(), pwd, confirmPwd)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Only this branch tells the view to move on; a failure leaves the
                            // screen open.
                            mRootView.onPwdSetSuccess();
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
