/*
 * Edits one button of an artist page: getQiNiuToken provides the token for an optional icon
 * upload, editArtistButton saves link, text, icon and colors, and deleteArtistButton removes the
 * button. All three run through RxUtils.applySchedulers, so each request shows and clears loading
 * on its own. Both writes close the screen on a 200 code and leave it open with the server message
 * otherwise.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.ButtonEditContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of one button of an artist page: save, delete, and the token for its icon upload.
 */
@ActivityScope
public class ButtonEditPresenter extends BasePresenter<ButtonEditContract.Model, ButtonEditContract.View> {
    /**
     * Field-injected after the constructor, so the constructor must not use it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ButtonEditPresenter(ButtonEditContract.Model model, ButtonEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches an upload token. Unlike the cover screens, this view never hides the loading after
     * its upload (and may skip the upload), so loading ends with this request; the save that
     * follows the upload shows it again.
     */
    public void getQiNiuToken() {
        mModel.getQiNiuToken()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QiNiuBean> response) {
                        if (response.isSuccess()) {
                            // The token is passed on as received; this presenter keeps no copy of
                            // it.
                            mRootView.onTokenGetSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Saves the button (buttonId 0 adds a new one) on the page linkId; the screen closes on
     * success.
     */
    public void editArtistButton(String linkId, int buttonId, String link, String text, String iconUrl, String bgColor, String txtColor) {
        // buttonId, iconUrl and both color strings are sent exactly as given; the presenter
        // validates none of them, so the server alone decides whether they are accepted.
        mModel.editArtistButton(CommonUtils.getUid(), linkId, buttonId, link, text, iconUrl, bgColor, txtColor)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Closing only after a 200 code leaves the form filled when the save
                            // is refused.
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Removes the button from the page; the screen closes on success.
     */
    public void deleteArtistButton(String linkId, int buttonId) {
        // Only the user, page and button ids are sent; no other button data is needed to delete.
        mModel.deleteArtistButton(CommonUtils.getUid(), linkId, buttonId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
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
        // Releases the handler after the base teardown.
        this.mErrorHandler = null;
    }
}
