/*
 * Loads one page at a time of the themes for a link type and passes it to the fragment's view with
 * the caller's loadType. Every request carries the signed-in uid, the type, the page and an
 * optional subType. A refused answer goes to the view's onError, and a transport failure goes to
 * the injected RxErrorHandler. Each call is independent, and nothing is kept between pages.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.LinkTypeThemeListContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.ThemesResp;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the theme gallery of one link type.
 */
@FragmentScope
public class LinkTypeThemeListPresenter extends BasePresenter<LinkTypeThemeListContract.Model, LinkTypeThemeListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LinkTypeThemeListPresenter(LinkTypeThemeListContract.Model model, LinkTypeThemeListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of the themes for the link type (the link part), narrowed by subType when it
     * is not null. loadType (1 refresh, 2 load more) is not sent; it is echoed back in both
     * callbacks so the view knows whether to replace, append, or which spinner to stop.
     */
    public void getThemeList(int type, int page, Integer subType, int loadType) {
        // subType is a boxed Integer so that null can mean no narrowing, which a plain int could
        // not express.
        mModel.getThemeList(CommonUtils.getUid(), type, page, subType)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ThemesResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ThemesResp> response) {
                        if (response.isSuccess()) {
                            mRootView.onQuerySuccess(response.getData().themes, loadType);
                        } else {
                            mRootView.onError(response.getMsg(), loadType);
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
