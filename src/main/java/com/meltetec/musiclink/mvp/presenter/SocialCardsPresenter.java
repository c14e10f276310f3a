/*
 * Backs the social card editor: getQiNiuToken fetches an upload token for the card image, and
 * editLinkSocialCards saves title, image and description for a link of the signed-in user. The
 * token request builds its own scheduler and loading chain instead of the shared RxUtils
 * transformer, because loading must stay visible through the view's upload. The save uses the
 * shared transformer and closes the screen on success.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.SocialCardsContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Saves a link's social card and fetches the upload token for its image. Written from the contract:
 * the screen does not exist yet.
 */
@ActivityScope
public class SocialCardsPresenter extends BasePresenter<SocialCardsContract.Model, SocialCardsContract.View> {
    /**
     * Field-injected after construction; both subscribers pass thrown errors to it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SocialCardsPresenter(SocialCardsContract.Model model, SocialCardsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches an upload token. Loading is shown on subscribe but hidden here only on error or a
     * failed response; on success the view hides it after its own upload finishes.
     */
    public void getQiNiuToken() {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that calls this
        // method, while the network call runs on the io scheduler.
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

    /**
     * Saves the card (the three strings go to the server in this order); the screen closes on
     * success.
     */
    public void editLinkSocialCards(String linkId, String title, String image, String desc) {
        mModel.editLinkSocialCards(CommonUtils.getUid(), linkId, title, image, desc)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Closing the screen is the only success signal; a failed reply keeps
                            // the editor open with the server message.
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
