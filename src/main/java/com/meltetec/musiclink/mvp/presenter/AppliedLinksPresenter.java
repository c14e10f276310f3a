/*
 * Turns a domain's link list into view callbacks. getLinksUnderDomain sends the user id from
 * CommonUtils with the domain id, domain name and page; a reply with code 200 hands its links to
 * onQuerySuccess, and any other code hands the server message to onError. Failures before a reply
 * never reach onNext, because ErrorHandleSubscriber passes them to the injected RxErrorHandler.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.AppliedLinksContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinksResp;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the links that use one domain or subdomain.
 */
@ActivityScope
public class AppliedLinksPresenter extends BasePresenter<AppliedLinksContract.Model, AppliedLinksContract.View> {
    /**
     * Set by field injection after the constructor returns, so the constructor must not use it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AppliedLinksPresenter(AppliedLinksContract.Model model, AppliedLinksContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of the current user's links under the domain. loadType (1 refresh, 2 load
     * more) is not sent; it is echoed back so the view knows whether to replace or append.
     */
    public void getLinksUnderDomain(int domainId, String domain, int page, int loadType) {
        mModel.getLinksUnderDomain(CommonUtils.getUid(), domainId, domain, page)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LinksResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LinksResp> response) {
                        if (response.isSuccess()) {
                            // loadType comes from this call's argument, so each reply keeps its
                            // own mode even when a refresh and a load more overlap.
                            mRootView.onQuerySuccess(response.getData().links, loadType);
                        } else {
                            mRootView.onError(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference after the base teardown.
        this.mErrorHandler = null;
    }
}
