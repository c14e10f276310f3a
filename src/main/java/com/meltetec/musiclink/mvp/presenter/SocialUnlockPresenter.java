/*
 * Each method is one request keyed by the stored uid and run through RxUtils.applySchedulers with
 * the view. checkSocial takes a URL, create and updateSocialInfo take a RequestBody built
 * elsewhere, and getUnlockInfo returns the LinkDetail body. Every answer is split on isSuccess:
 * data goes to its own view callback, or killMyself after an update, and failure text always goes
 * to showMessage. No subscriber overrides onError, so transport errors reach only the injected
 * RxErrorHandler. Nothing orders the requests against each other, so their callbacks arrive in
 * network order, not call order.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.SocialUnlockContract;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

/**
 * Creates a follow-to-unlock link or loads and updates an existing one; checks the profile URL
 * first.
 */
@ActivityScope
public class SocialUnlockPresenter extends BasePresenter<SocialUnlockContract.Model, SocialUnlockContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below; Dagger sets it after the constructor, and
     * onDestroy clears it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SocialUnlockPresenter(SocialUnlockContract.Model model, SocialUnlockContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Checks a Spotify, Deezer, Twitter or YouTube profile URL; the view shows the artist found.
     */
    public void checkSocial(String url) {
        // The URL goes to the model unchanged, together with the stored uid.
        mModel.checkSocial(CommonUtils.getUid(), url)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PlatformBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PlatformBean> response) {
                        if (response.isSuccess()) {
                            // The PlatformBean is handed over without a null check, so a
                            // successful answer with no data reaches the view as null.
                            mRootView.onCheckSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Creates the link from the ready-made JSON body (SocialUnlockReq, part 4).
     */
    public void create(RequestBody body) {
        // The body is forwarded as the caller built it; this presenter never reads or alters it.
        mModel.createSocialUnlock(CommonUtils.getUid(), body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LinkBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LinkBean> response) {
                        if (response.isSuccess()) {
                            // Unlike updateSocialInfo, a successful create does not close the
                            // screen; the view gets the new LinkBean and decides what follows.
                            mRootView.onCreateSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the setup of an existing link; the view gets the body of the response data.
     */
    public void getUnlockInfo(String linkId) {
        // Calls the model's getUnlockBody, which is a separate call from the edit screen's
        // getUnlockDetail, though both give a BaseLinkBody of LinkDetail.
        mModel.getUnlockBody(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseLinkBody<LinkDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseLinkBody<LinkDetail> response) {
                        if (response.isSuccess()) {
                            // Only the nested body is passed on, the same part the edit screen's
                            // detail request hands over.
                            mRootView.onQuerySuccess(response.getData().body);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Updates an existing link with the same body shape; the screen closes on success.
     */
    public void updateSocialInfo(String linkId, RequestBody body) {
        // The link id chooses which link the body replaces; the answer is a raw BaseResponse, so
        // only its success flag is read.
        mModel.updateSocialUnlock(CommonUtils.getUid(), linkId, body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Closing the screen is the only sign of success, since the update
                            // returns no data to the view.
                            mRootView.killMyself();
                        } else {
                            // A failed update leaves the screen open with the user's edits in
                            // place, so saving can be tried again.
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
