/*
 * Supports the profile edit screen in two steps. getQiNiuToken fetches an upload token for a newly
 * picked avatar; the view uploads with it and then calls updateProfile with the resulting avatar
 * key and the name. updateProfile needs no token and can be called alone. Both calls go for the
 * current user, stream errors go to mErrorHandler, and a failed response shows the server message.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.ProfileEditContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Saves the user's avatar and name; fetches the upload token for a new avatar.
 */
@ActivityScope
public class ProfileEditPresenter extends BasePresenter<ProfileEditContract.Model, ProfileEditContract.View> {
    /**
     * Injected by Dagger after construction and handed to both subscribers below.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ProfileEditPresenter(ProfileEditContract.Model model, ProfileEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches an upload token for the picked avatar. Loading is shown on subscribe but hidden
     * here only on error or a failed response; on success the view uploads and then saves.
     */
    public void getQiNiuToken() {
        // Threads and loading are set here, not through RxUtils.applySchedulers, so loading can
        // last through the view's upload.
        mModel.getQiNiuToken()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QiNiuBean> response) {
                        if (response.isSuccess()) {
                            // The token goes to the view, which owns the upload and the later
                            // updateProfile call.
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
     * Saves the avatar key and the user name for the current user.
     */
    public void updateProfile(String avatar, String name) {
        // Avatar and name are sent together as given; nothing here compares them with the stored
        // profile.
        mModel.updateProfile(CommonUtils.getUid(), avatar, name)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // No data comes back on success; the view already holds the values it
                            // sent.
                            mRootView.onUpdateSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Subscribers already made keep the handler reference they were given.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears injected references once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
