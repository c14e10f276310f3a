/*
 * Backs the social icons editor. getSocials loads the icon catalogue, getQiNiuToken fetches an
 * upload token for a custom icon, and editLinkSocial saves the link's icon set for the signed-in
 * user and closes the screen. The token request keeps loading shown past success, so the view can
 * finish its upload before hiding it. For that reason it builds its own io and main-thread chain
 * instead of the shared RxUtils transformer the other two use.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.SocialEditContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.model.entity.SocialWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

/**
 * Loads the social icon catalogue, saves a link's social icons and fetches upload tokens for custom
 * icons.
 */
@ActivityScope
public class SocialEditPresenter extends BasePresenter<SocialEditContract.Model, SocialEditContract.View> {
    /**
     * Field-injected after construction; used by all three subscribers for thrown errors.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SocialEditPresenter(SocialEditContract.Model model, SocialEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of the social icon catalogue; the three values go to the server in the
     * order the screen gives them (it asks for page 1 of 100).
     */
    public void getSocials(int page, int type, int pageSize) {
        mModel.getSocials(CommonUtils.getUid(), page, type, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SocialWrapper>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SocialWrapper> response) {
                        if (response.isSuccess()) {
                            // Only the icons list of SocialWrapper is passed on; the wrapper's
                            // other fields are dropped here.
                            mRootView.onSocialListGetSuccess(response.getData().icons);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Saves the social icons of the link (JSON UpdateSocialReq); the screen closes on success.
     */
    public void editLinkSocial(String linkId, RequestBody body) {
        // The body is sent as built by the caller, with the user id and link id in front.
        mModel.editLinkSocial(CommonUtils.getUid(), linkId, body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Closing the screen is the only success signal; nothing from the
                            // reply is read beyond its flag.
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches an upload token. Loading is shown on subscribe but hidden here only on error or a
     * failed response; on success the view hides it after its own upload finishes.
     */
    public void getQiNiuToken() {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that calls this
        // method, while doOnError and onNext run on the main thread after observeOn.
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
                            // A failed response is not a stream error, so doOnError above does
                            // not run for it.
                            mRootView.hideLoading();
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
