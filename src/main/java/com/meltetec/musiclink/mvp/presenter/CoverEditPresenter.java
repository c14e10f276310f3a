/*
 * Sends cover edits, sample checks and upload-token requests for one screen to the model and
 * routes each reply to the view. Every request subscribes with an ErrorHandleSubscriber built from
 * the injected mErrorHandler and branches on isSuccess. The three edit methods close the screen on
 * success and show the server message otherwise, while the token and sample calls hand their
 * result back through dedicated view callbacks. The injected fields are filled after construction
 * and cleared in onDestroy, so requests should be started between those two points.
 */
package com.meltetec.musiclink.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.CoverEditContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * {@link IPresenter} 的实现类, 用于提供数据和处理 Model 与 View 的逻辑
 *
 *
 * <p>
 * Presenter(管理类)
 * 负责完成 View 于 Model 间的交互
 * 业务逻辑层
 *
 * ================================================
 */
@ActivityScope
public class CoverEditPresenter extends BasePresenter<CoverEditContract.Model, CoverEditContract.View> {
    /**
     * Passed into each subscriber when a request starts, so a request already running keeps this
     * handler even after onDestroy clears the field.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CoverEditPresenter(CoverEditContract.Model model, CoverEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A successful save ends the screen through killMyself; a failed one leaves it open and shows
     * the server's message. The user id comes from CommonUtils, and coverType and youtube are
     * forwarded to the model unchanged.
     */
    public void editLinkCover(String linkId, String cover, int coverType, String title, String desc, String sample, String youtube) {
        mModel.editLinkCover(CommonUtils.getUid(), linkId, cover, coverType, title, desc, sample, youtube)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Unlike the other requests, this one sets its own threading: the model call runs on the io
     * scheduler, loading shows at subscribe time and results arrive on the main thread. Loading is
     * hidden on a stream error or a failed reply but not on success, so ending it then is left to
     * the view's onTokenGetSuccess.
     */
    public void getQiNiuToken() {
        mModel.getQiNiuToken()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QiNiuBean> response) {
                        if (response.isSuccess()) {
                            mRootView.onTokenGetSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Asks the server for a sample for the given track; part is passed as an int as the model
     * expects.
     */
    public void checkSample(String linkId, String sample, int type, String platform, String url, int part) {
        mModel.checkSample(CommonUtils.getUid(), linkId, sample, type, platform, url, part)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, String>> resp) {
                        if (resp.isSuccess()) {
                            // The view receives the value stored under the "sample" key of the
                            // returned map, which is null if the reply lacks that key.
                            mRootView.onSampleCheckSuccess(resp.getData().get("sample"));
                        } else {
                            // A failed check gives the view no server message, only this failure
                            // callback.
                            mRootView.onSampleCheckFailed();
                        }
                    }
                });
    }

    /**
     * Takes no coverType or youtube value, unlike editLinkCover, but handles the reply the same
     * way.
     */
    public void editUnlockCover(String id, String cover, String title, String desc, String sample) {
        mModel.editUnlockCover(CommonUtils.getUid(), id, cover, title, desc, sample)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the editLinkCover fields plus a text value; success and failure are handled
     * identically.
     */
    public void editPreSaveCover(String linkId, String cover, int coverType, String title, String desc, String sample, String youtube, String text) {
        mModel.editPreSaveCover(CommonUtils.getUid(), linkId, cover, coverType, title, desc, sample, youtube, text)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the four injected references are dropped so the presenter
        // no longer holds the Application or the other app-wide objects.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
