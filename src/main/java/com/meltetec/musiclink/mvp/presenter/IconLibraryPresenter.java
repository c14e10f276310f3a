/*
 * Backs the icon library. It pages through icon types and runs the three steps of adding the
 * user's own icon: getQiNiuToken gets a token, the view uploads the image with it, and uploadIcon
 * then records the resulting url. Every request except the token request carries the signed-in
 * uid. Each answer is split on isSuccess into a view callback or a message, and transport failures
 * go to the injected RxErrorHandler. The loading indicator is shared across the three steps, which
 * is why the token request leaves it shown on success.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.IconLibraryContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.IconsWrapper;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the icon library: paged icon lists per type and the user's own uploads.
 */
@ActivityScope
public class IconLibraryPresenter extends BasePresenter<IconLibraryContract.Model, IconLibraryContract.View> {
    /**
     * Icons asked for per page; a multiple of the grid's three columns.
     */
    private static final int PAGE_SIZE = 30;

    /**
     * Injected after construction; every subscriber below hands its transport errors to it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public IconLibraryPresenter(IconLibraryContract.Model model, IconLibraryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of icons of the type ("1" social, "upload" the user's own). loadType (1
     * refresh, 2 load more) is not sent; it is echoed back so the view knows whether to replace
     * or append.
     */
    public void getIconList(int page, String iconType, int loadType) {
        // The page size is fixed here, so the view tracks only the page number, and each full page
        // is 30 icons, or ten rows of three.
        mModel.getIconList(CommonUtils.getUid(), page, iconType, PAGE_SIZE)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IconsWrapper>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<IconsWrapper> response) {
                        if (response.isSuccess()) {
                            // A success with no data does not throw: the view gets null icons
                            // together with the loadType and must handle a null list.
                            mRootView.onLoadIconSuccess(response.getData() == null ? null : response.getData().icons, loadType);
                        } else {
                            mRootView.onLoadIconError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches an upload token. As in CoverEditPresenter, loading stays shown on success: the view
     * hides it when its upload ends.
     */
    public void getQiNiuToken() {
        // Schedulers are wired by hand instead of through RxUtils.applySchedulers, so hideLoading
        // runs only on an error or a refused answer and never on success.
        mModel.getQiNiuToken()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QiNiuBean> response) {
                        if (response.isSuccess()) {
                            mRootView.onTokenGetSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            // A refused token leaves the upload flow, and nothing else on this
                            // path would hide the indicator.
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Adds an uploaded image to the current user's icons under the given title and link; the
     * last value sent is the icon's subtype, which a user's own upload does not have (0).
     */
    public void uploadIcon(String url, String title, String link) {
        // onIconUploadSuccess carries no data, so a view that wants the new icon on screen has to
        // load a page again.
        mModel.uploadIcon(CommonUtils.getUid(), url, title, link, 0)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onIconUploadSuccess();
                        } else {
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
