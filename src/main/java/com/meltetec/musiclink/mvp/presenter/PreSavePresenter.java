/*
 * Drives the pre-save setup screen in two modes. For a new campaign the view calls createPreSave.
 * For an existing one it first calls getPreSaveBody to fill the form, then updatePreSave with the
 * edited body. getQiNiuToken can run before either save when a custom logo is picked; the view
 * uploads with the token and then builds the body. Every request goes for the current user id and
 * ends in a subscriber bound to mErrorHandler, and a failed response shows the server message and
 * changes nothing else.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.PreSaveContract;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

/**
 * Creates a pre-save campaign or loads and updates an existing one; also fetches upload tokens for
 * custom service logos.
 */
@ActivityScope
public class PreSavePresenter extends BasePresenter<PreSaveContract.Model, PreSaveContract.View> {
    /**
     * Set by Dagger after construction; every subscriber in this class is built with it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PreSavePresenter(PreSaveContract.Model model, PreSaveContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the setup of an existing pre-save; the view gets the body of the response data.
     */
    public void getPreSaveBody(String linkId) {
        mModel.getPreSaveBody(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseLinkBody<LinkDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseLinkBody<LinkDetail> response) {
                        if (response.isSuccess()) {
                            // A success reply must carry data: getData() is read without a null
                            // check, and its body field fills the form.
                            mRootView.onQuerySuccess(response.getData().body);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Creates the pre-save from the ready-made JSON body (PreSaveReq, part 3).
     */
    public void createPreSave(RequestBody body) {
        // No link id is sent, since the server creates the link; the reply's LinkBean describes
        // it.
        mModel.createPreSave(CommonUtils.getUid(), body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LinkBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LinkBean> response) {
                        if (response.isSuccess()) {
                            // The new LinkBean goes back to the view, which decides what follows;
                            // unlike updatePreSave, nothing here closes the screen.
                            mRootView.onCreateSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Updates an existing pre-save with the same body shape; the screen closes on success.
     */
    public void updatePreSave(String linkId, RequestBody body) {
        // Takes the link id in addition to the body, which is what tells the server to update
        // rather than create.
        mModel.updatePreSave(CommonUtils.getUid(), linkId, body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Only a successful update closes the screen, so edits are not dropped
                            // on failure.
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
        // This call sets its own threads and loading instead of RxUtils.applySchedulers, so that
        // loading can stay up past the reply.
        mModel.getQiNiuToken()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QiNiuBean> response) {
                        if (response.isSuccess()) {
                            // The QiNiuBean goes to the view for its upload; the presenter keeps
                            // no copy.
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
     * A token request still in flight keeps the handler its subscriber received.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears injected references once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
