/*
 * Drives the theme picker: getThemeList fetches pages for the current user and a link type, and
 * applyTheme saves the choice and closes the screen. The loadType argument is never sent. It is
 * captured by the subscriber, so every outcome (success, failed reply or thrown error) is handed
 * back with it. The view then knows whether to replace or append, or which spinner to stop.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.SelectThemeContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.ThemeBean;
import com.meltetec.musiclink.mvp.model.entity.ThemesResp;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Pages through the themes of a link type and applies the chosen theme to a link.
 */
@ActivityScope
public class SelectThemePresenter extends BasePresenter<SelectThemeContract.Model, SelectThemeContract.View> {
    /**
     * Field-injected after construction; used by both subscribers for thrown errors.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SelectThemePresenter(SelectThemeContract.Model model, SelectThemeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of themes of the link type (subType may be null). loadType (1 refresh, 2
     * load more) is not sent; it is echoed back so the view replaces or appends.
     */
    public void getThemeList(int page, int type, Integer subType, int loadType) {
        // The user id comes from CommonUtils, and the model takes type before page, unlike this
        // method's own parameter order; for example getThemeList(2, 5, null, 2) asks for page 2 of
        // type 5 and the result is appended.
        mModel.getThemeList(CommonUtils.getUid(), type, page, subType)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ThemesResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ThemesResp> response) {
                        if (response.isSuccess()) {
                            // Only the themes list of the reply is passed on; the rest of
                            // ThemesResp is dropped here.
                            mRootView.onQuerySuccess(response.getData().themes, loadType);
                        } else {
                            mRootView.onError(response.getMsg(), loadType);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The handler above reports the error; the empty message only ends the
                        // refresh or load more and puts the view in its error state.
                        mRootView.onError("", loadType);
                    }
                });
    }

    /**
     * Applies the theme to the link; the screen closes on success.
     */
    public void applyTheme(String linkId, Integer themeId) {
        // themeId is boxed and goes to the model as given.
        mModel.applyTheme(CommonUtils.getUid(), linkId, themeId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ThemeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ThemeBean> response) {
                        if (response.isSuccess()) {
                            // The ThemeBean in the reply is not read; closing the screen is the
                            // only success signal.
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
