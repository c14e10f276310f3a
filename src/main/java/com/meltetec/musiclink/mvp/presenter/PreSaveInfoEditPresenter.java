/*
 * Sends one edited pre-save service entry, already serialized by the view, to the server for the
 * current user and link. A successful reply calls onUpdateSuccess and leaves updating the row and
 * closing to the view. A failed reply shows the server message and keeps the screen open. Stream
 * errors go to mErrorHandler.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.PreSaveInfoEditContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

/**
 * Saves the edited URL of one pre-save service.
 */
@ActivityScope
public class PreSaveInfoEditPresenter extends BasePresenter<PreSaveInfoEditContract.Model, PreSaveInfoEditContract.View> {
    /**
     * Set by Dagger after construction and passed to the subscriber below.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PreSaveInfoEditPresenter(PreSaveInfoEditContract.Model model, PreSaveInfoEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Saves one service entry (JSON PreSaveReq{part 3, music}); the view then updates the list row
     * and closes.
     */
    public void editPreSaveInfo(String linkId, RequestBody body) {
        // The body is sent as given; its part and service fields are not checked here.
        mModel.editPreSaveInfo(CommonUtils.getUid(), linkId, body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Unlike the other edit presenters here, this one does not call
                            // killMyself; the view decides when to close.
                            mRootView.onUpdateSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * A request still in flight keeps the handler its subscriber received.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears injected references once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
