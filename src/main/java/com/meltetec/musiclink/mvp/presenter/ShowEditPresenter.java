/*
 * Saves one edited show of a tickets link for the signed-in user and closes the screen when the
 * server accepts it. A failed reply shows the server message and keeps the screen open, so the
 * user can retry.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.ShowEditContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

/**
 * Saves one edited show of a tickets link.
 */
@ActivityScope
public class ShowEditPresenter extends BasePresenter<ShowEditContract.Model, ShowEditContract.View> {
    /**
     * Field-injected after construction; handles thrown errors for the save.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ShowEditPresenter(ShowEditContract.Model model, ShowEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Saves the show (JSON EventReq{part 5, event}); the screen closes on success.
     */
    public void editTicket(String linkId, RequestBody body) {
        // The body is built by the caller and sent unchanged, along with the user id and link id.
        mModel.editTicket(CommonUtils.getUid(), linkId, body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Closing the screen is the only success signal; the edited show is
                            // not passed back.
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
