/*
 * Asks the model for a link's per-show figures for the signed-in user and hands the outcome to the
 * tickets view. The request passes through RxUtils.applySchedulers with the view and then an
 * ErrorHandleSubscriber. A response the server marks successful sends its event list to
 * onLoadSuccess, and one it rejects sends its message to onLoadFail. A thrown error goes to the
 * shared error handler first and then to onLoadFail, so the view hears of every outcome.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.TicketsContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.EventBean;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the per-show click figures of a tickets link for the tickets tab.
 */
@FragmentScope
public class TicketsPresenter extends BasePresenter<TicketsContract.Model, TicketsContract.View> {
    /**
     * Dagger injects this field after the constructor has run, so it cannot be used inside the
     * constructor; onDestroy sets it back to null.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public TicketsPresenter(TicketsContract.Model model, TicketsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the per-show figures of a link for the current user.
     */
    public void getAnalysisData(String linkId) {
        mModel.getTicketsAnalysisData(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<EventBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<EventBean>> response) {
                        // isSuccess alone picks between the two view callbacks; getData is passed
                        // on without any check, so the view gets whatever list the response holds.
                        if (response.isSuccess()) {
                            mRootView.onLoadSuccess(response.getData());
                        } else {
                            mRootView.onLoadFail(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The handler above reports the error; the empty message only puts the
                        // view in its error state (with retry) instead of leaving it loading.
                        mRootView.onLoadFail("");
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
