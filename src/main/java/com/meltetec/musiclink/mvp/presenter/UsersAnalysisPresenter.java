/*
 * Fetches one page of the users a link collected and returns them to the view together with the
 * caller's load type. The model call carries the user id, the link id and the page. onLoadSuccess
 * receives the users from the response body and the untouched loadType, so the paging state lives
 * in the view. Rejected responses and thrown errors both end in onLoadFail; a thrown error reaches
 * it after the shared handler has reported it.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.UsersAnalysisContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.UserAnalysisResp;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Pages through the fans (users) a pre-save or social unlock link collected.
 */
@FragmentScope
public class UsersAnalysisPresenter extends BasePresenter<UsersAnalysisContract.Model, UsersAnalysisContract.View> {
    /**
     * Dagger injects this field after the constructor runs; it is set to null again in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public UsersAnalysisPresenter(UsersAnalysisContract.Model model, UsersAnalysisContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of users. loadType (1 refresh, 2 load more) is not sent; it is echoed back so
     * the view replaces or appends.
     */
    public void getAnalysisData(String linkId, int page, int loadType) {
        mModel.getUserAnalysisData(CommonUtils.getUid(), linkId, page)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserAnalysisResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserAnalysisResp> response) {
                        if (response.isSuccess()) {
                            // Only the users list of the body is passed on, and the other fields
                            // of UserAnalysisResp are dropped here. loadType is captured from the
                            // call, so two pages in flight each come back with their own value.
                            mRootView.onLoadSuccess(response.getData().users, loadType);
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
