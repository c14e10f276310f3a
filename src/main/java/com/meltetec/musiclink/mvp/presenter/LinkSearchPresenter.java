/*
 * Runs a paged keyword search over the signed-in user's links and passes each page to the view
 * together with the loadType the caller gave. A refused answer goes to the view's onError, and a
 * transport failure goes to the injected RxErrorHandler.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.LinkSearchContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinksResp;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the search through the user's links.
 */
@ActivityScope
public class LinkSearchPresenter extends BasePresenter<LinkSearchContract.Model, LinkSearchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LinkSearchPresenter(LinkSearchContract.Model model, LinkSearchContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of the current user's links matching the keyword. loadType (1 new search or
     * refresh, 2 load more) is not sent; it is echoed back so the view knows whether to replace
     * or append.
     */
    public void searchLinks(String keyword, int page, int loadType) {
        // The keyword is sent as given: nothing here trims it or rejects an empty value, so an
        // empty keyword is an ordinary request.
        mModel.searchLinks(CommonUtils.getUid(), keyword, page)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LinksResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LinksResp> response) {
                        if (response.isSuccess()) {
                            // The links go over exactly as sent. Page 1 with loadType 1 replaces
                            // the list, and page 2 with loadType 2 appends to it.
                            mRootView.onSearchSuccess(response.getData().links, loadType);
                        } else {
                            mRootView.onError(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and then the injected handler is released with the
        // presenter.
        this.mErrorHandler = null;
    }
}
