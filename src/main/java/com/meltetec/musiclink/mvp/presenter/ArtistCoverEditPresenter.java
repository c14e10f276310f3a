/*
 * Drives the cover editor in two steps: getQiNiuToken fetches an upload token that the view uses
 * for the logo, then editCover saves logo, title and desc for the page. The token call builds its
 * own thread and loading chain instead of using RxUtils.applySchedulers, so loading is cleared
 * only on failure or a non-200 code. editCover uses the shared transformer and closes the screen
 * once the server accepts.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.ArtistCoverEditContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the artist page cover: logo, name and bio.
 */
@ActivityScope
public class ArtistCoverEditPresenter extends BasePresenter<ArtistCoverEditContract.Model, ArtistCoverEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ArtistCoverEditPresenter(ArtistCoverEditContract.Model model, ArtistCoverEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches an upload token. As in CoverEditPresenter, loading stays shown on success: the view
     * hides it when its upload ends.
     */
    public void getQiNiuToken() {
        // Because doOnSubscribe sits below subscribeOn, showLoading runs on the thread that
        // subscribes, not on io; observeOn then moves doOnError and the subscriber to the main
        // thread, where they may touch the view.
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
                            // A refused token ends the flow here, so loading is hidden now; the
                            // view never gets onTokenGetSuccess to end it.
                            mRootView.showMessage(response.getMsg());
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Saves the cover of the artist page linkId for the current user; the screen closes on
     * success.
     */
    public void editCover(String linkId, String logo, String title, String desc) {
        mModel.editArtistCover(CommonUtils.getUid(), linkId, logo, title, desc)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Only a 200 code closes the editor; a refused save leaves it open
                            // with the message so the user can retry.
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
        // Drops the handler reference after the base teardown.
        this.mErrorHandler = null;
    }
}
