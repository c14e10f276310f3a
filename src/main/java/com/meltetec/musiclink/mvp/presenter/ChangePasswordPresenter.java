/*
 * Sends a password change for the current user and reports back: a 200 code calls onChangeSuccess,
 * so the view decides what follows, while any other code shows the server message and leaves the
 * form in place. Failures before a reply go to the injected RxErrorHandler.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.ChangePasswordContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the change-password screen.
 */
@ActivityScope
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.Model, ChangePasswordContract.View> {
    /**
     * Field-injected after the constructor runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ChangePasswordPresenter(ChangePasswordContract.Model model, ChangePasswordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the current, new and confirmed passwords (already encrypted by the view) for the
     * current user, in that order.
     */
    public void changePassword(String currentPwd, String newPwd, String confirmPwd) {
        // No check is made here that newPwd equals confirmPwd; both go to the server as given.
        mModel.changePassword(CommonUtils.getUid(), currentPwd, newPwd, confirmPwd)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onChangeSuccess();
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
