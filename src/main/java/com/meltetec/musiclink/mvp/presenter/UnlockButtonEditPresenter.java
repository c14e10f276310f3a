/*
 * Sends a new unlock-button text for a link, tied to the signed-in user, and closes the screen
 * when the server accepts it. The request passes through RxUtils.applySchedulers with the view and
 * then an ErrorHandleSubscriber. A rejected response shows the server's message and leaves the
 * screen open, so the text can be changed and saved again.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.UnlockButtonEditContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Saves the text of a social unlock link's unlock button.
 */
@ActivityScope
public class UnlockButtonEditPresenter extends BasePresenter<UnlockButtonEditContract.Model, UnlockButtonEditContract.View> {
    /**
     * Dagger injects this field after construction, so it is not available in the constructor;
     * onDestroy clears it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public UnlockButtonEditPresenter(UnlockButtonEditContract.Model model, UnlockButtonEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Saves the button text; the screen closes on success.
     */
    public void updateButtonText(String linkId, String text) {
        mModel.updateUnlockButtonText(CommonUtils.getUid(), linkId, text)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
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
