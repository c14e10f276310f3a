/*
 * Sends a reordered or edited list of a link's services to one of two save requests, chosen by the
 * caller. editMusicService is for a music link and editPreSaveMusicService is for a pre-save. Both
 * take a ready JSON body and the link id, add the current user id, run on schedulers bound to the
 * view, and hand stream errors to mErrorHandler. On success the screen closes. On a failed
 * response the server message is shown and the screen stays open, so the user can save again.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.MusicServiceEditContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

/**
 * Saves the order and contents of a link's music services (music links and pre-saves).
 */
@ActivityScope
public class MusicServiceEditPresenter extends BasePresenter<MusicServiceEditContract.Model, MusicServiceEditContract.View> {
    /**
     * Injected after construction; each subscriber below receives it when built, so stream errors
     * go there rather than to the view.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public MusicServiceEditPresenter(MusicServiceEditContract.Model model, MusicServiceEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Saves the listen/buy lists of a music link (JSON SortServiceRequestBody); closes on success.
     */
    public void editMusicService(String linkId, RequestBody body) {
        // The body goes out exactly as the view built it; its shape is not checked here.
        mModel.editMusicService(CommonUtils.getUid(), linkId, body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Only a successful reply closes the screen, so an unsaved list is
                            // never lost by closing early.
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Saves the services of a pre-save (JSON {"musics": [...]}); closes on success.
     */
    public void editPreSaveMusicService(String linkId, RequestBody body) {
        // Same flow as editMusicService but through the model's pre-save request; nothing here
        // checks that the body matches the endpoint chosen.
        mModel.editPreSaveMusicService(CommonUtils.getUid(), linkId, body)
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

    /**
     * Subscribers already made keep their own handler reference, so replies still in flight are
     * handled after this runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears injected references once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
