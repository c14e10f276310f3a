/*
 * Lists the user's domains and deletes subdomains. getDomainInfo passes the whole DomainResp to
 * onQuerySuccess on a 200 code and the message to onError otherwise; deleteSubdomain reports a
 * removed row by its position. Both read the user id from CommonUtils at call time, and failures
 * before a reply go to the injected RxErrorHandler.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.DomainContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.DomainResp;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the user's domains and subdomains.
 */
@ActivityScope
public class DomainPresenter extends BasePresenter<DomainContract.Model, DomainContract.View> {
    /**
     * Field-injected after the constructor, which must not use it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public DomainPresenter(DomainContract.Model model, DomainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the current user's domains and subdomains.
     */
    public void getDomainInfo() {
        mModel.getDomainInfo(CommonUtils.getUid())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DomainResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DomainResp> response) {
                        if (response.isSuccess()) {
                            mRootView.onQuerySuccess(response.getData());
                        } else {
                            mRootView.onError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Deletes the subdomain with the given id. position is not sent; it comes back on success so
     * the view removes that row. A failure only shows the message: the view's onError would
     * replace the whole list with the error page.
     */
    public void deleteSubdomain(int id, int position) {
        // Only the user id and the subdomain id reach the server; position stays in this closure.
        mModel.deleteSubdomain(CommonUtils.getUid(), id)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // position is the value captured at call time, so the view receives
                            // exactly the index it passed in.
                            mRootView.onSubdomainDeleteSuccess(position);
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
