/*
 * Saves a link's YouTube embed, tied to the signed-in user, and closes the editor when the server
 * accepts it. The state and the url go to the model unchanged, through RxUtils.applySchedulers
 * with the view and then an ErrorHandleSubscriber. A rejected response shows the server's message
 * and keeps the editor open for another try.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.YoutubeEditContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Saves the YouTube video embedded in a link and whether it is shown.
 */
@ActivityScope
public class YoutubeEditPresenter extends BasePresenter<YoutubeEditContract.Model, YoutubeEditContract.View> {
    /**
     * Dagger injects this field after construction, so the constructor cannot use it; onDestroy
     * clears it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public YoutubeEditPresenter(YoutubeEditContract.Model model, YoutubeEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Saves the on/off state (0 or 1) and the video URL; the screen closes on success.
     */
    public void editLinkYoutube(String linkId, int state, String url) {
        mModel.editLinkYoutube(CommonUtils.getUid(), linkId, state, url)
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
        // Clears injected references once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
