/*
 * Backs the home list of links. getLinks pages through the signed-in user's links under a sort and
 * a type filter, and echoes the caller's loadType and isSort flags back to the view.
 * uploadReviewInfo records a finished in-app review for this platform and app build. Both requests
 * go through applySchedulers bound to the view and the injected RxErrorHandler. They share no
 * state, so either can run at any time.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.LinksContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinksResp;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the home list of the user's links.
 */
@FragmentScope
public class LinksPresenter extends BasePresenter<LinksContract.Model, LinksContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LinksPresenter(LinksContract.Model model, LinksContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of the current user's links, ordered by sort ("created", "updated", "pv")
     * and filtered by type (the link part, 0 for all). loadType (1 refresh, 2 load more) and
     * isSort (a filter is applied, which picks the empty view) are not sent; they are echoed
     * back to the view.
     */
    public void getLinks(String sort, int type, int page, int loadType, boolean isSort) {
        // The argument order differs from this method's own: the model takes page before type.
        mModel.getLinks(CommonUtils.getUid(), sort, page, type)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LinksResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LinksResp> response) {
                        if (response.isSuccess()) {
                            // isSort is passed back only on success; onError gets the loadType
                            // alone.
                            mRootView.onQuerySuccess(response.getData().links, loadType, isSort);
                        } else {
                            mRootView.onError(response.getMsg(), loadType);
                        }
                    }
                });
    }

    /**
     * Tells the server that the user finished the in-app review flow in this app version. The
     * view has no callback for it; only a failure is shown.
     */
    public void uploadReviewInfo() {
        // Constants.OS and the installed app's version name from AppUtils tie the record to the
        // platform and build that showed the review.
        mModel.uploadReviewInfo(CommonUtils.getUid(), Constants.OS, AppUtils.getAppVersionName())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // A successful answer is ignored, so nothing tells the view that the
                        // upload finished.
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.getMsg());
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
