/*
 * Requests the pre-save results of one link for the current user and hands the PreSaveAnalysisResp
 * to the analysis view. There is one request per load, and a retry from the view starts a fresh
 * one. Both a failed response and a stream error end in onLoadFail. The server text goes to the
 * view only for a failed response.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.PreSaveAnalysisContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.PreSaveAnalysisResp;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the pre-save results (fans and counts) of a link for the analysis tab.
 */
@FragmentScope
public class PreSaveAnalysisPresenter extends BasePresenter<PreSaveAnalysisContract.Model, PreSaveAnalysisContract.View> {
    /**
     * Filled by Dagger after construction and passed into each subscriber here.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PreSaveAnalysisPresenter(PreSaveAnalysisContract.Model model, PreSaveAnalysisContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the pre-save results of a link for the current user.
     */
    public void getAnalysisData(String linkId) {
        mModel.getPreSaveAnalysisData(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PreSaveAnalysisResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PreSaveAnalysisResp> response) {
                        if (response.isSuccess()) {
                            // getData() is passed unchecked, so the view must cope with it being
                            // null on a success reply.
                            mRootView.onLoadSuccess(response.getData());
                        } else {
                            // The server message is what the error state shows in this case.
                            mRootView.onLoadFail(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError sends the throwable to mErrorHandler before the view is
                        // told.
                        super.onError(t);
                        // The handler above reports the error; the empty message only puts the
                        // view in its error state (with retry) instead of leaving it loading.
                        mRootView.onLoadFail("");
                    }
                });
    }

    /**
     * Requests still in flight keep the handler their subscriber received.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears injected references once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
