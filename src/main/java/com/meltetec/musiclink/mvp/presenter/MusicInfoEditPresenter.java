/*
 * Fetches one platform entry of a link to fill an edit form, then sends the edited entry back,
 * both for the user id read from CommonUtils.getUid() at call time. Each call goes through the
 * injected model, is put on the schedulers RxUtils.applySchedulers ties to the view, and ends in
 * an ErrorHandleSubscriber built with mErrorHandler. Stream errors such as network or parse
 * failures go to that handler. A reply whose isSuccess() is false reaches the view only as its
 * server message. getMusicInfo normally runs first; editMusicInfo then gets the body the view
 * built from the form.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.MusicInfoEditContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

/**
 * Loads one music service entry of a link for editing and saves the edited entry.
 */
@ActivityScope
public class MusicInfoEditPresenter extends BasePresenter<MusicInfoEditContract.Model, MusicInfoEditContract.View> {
    /**
     * Filled by Dagger field injection after the constructor runs; every subscriber in this class
     * is built with it, so stream errors go there and never reach the view callbacks.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Dagger supplies the model and view of this activity scope; BasePresenter keeps them as
     * mModel and mRootView, which the calls below use.
     */
    @Inject
    public MusicInfoEditPresenter(MusicInfoEditContract.Model model, MusicInfoEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Asks for the entry of platformId in the given link part (the screen passes part 1). The
     * server answers with a map of that one platform; the view gets its PlatformBean.
     */
    public void getMusicInfo(String linkId, int part, int platformId) {
        mModel.getMusicInfo(CommonUtils.getUid(), linkId, part, platformId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, PlatformBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, PlatformBean>> response) {
                        // isSuccess() is the server's verdict inside the body; transport failures
                        // never reach onNext.
                        if (response.isSuccess()) {
                            Map<String, PlatformBean> data = response.getData();
                            // The map holds the one platform asked for, keyed by its name,
                            // which the screen does not know: the view gets that entry, or
                            // null when nothing came back (it then builds a new entry on save).
                            PlatformBean platform = data == null || data.isEmpty()
                                    ? null : data.values().iterator().next();
                            mRootView.onQuerySuccess(platform);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Saves the edited entry (JSON PreSaveReq{part, music}); the screen closes on success.
     */
    public void editMusicInfo(String linkId, RequestBody body) {
        // The body is sent as the caller built it; nothing in it is read or checked here.
        mModel.editMusicInfo(CommonUtils.getUid(), linkId, body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Closing the screen is the only success signal; no data goes back to
                            // the view.
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Nulling the field affects only later calls: a subscriber already made keeps the handler it
     * was given when built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears injected references once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
