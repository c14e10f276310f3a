/*
 * Serves the music link hub with two requests that share nothing but the model, view and injected
 * handler, so they can be called in any order. Each sends the signed-in uid and the link id
 * through applySchedulers bound to the view. Answers that arrive are split on isSuccess, and
 * requests that fail to arrive go to RxErrorHandler. A successful delete also broadcasts the
 * link's id before it closes the screen.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.LinkEditContract;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Presenter of a music link's hub: its detail and its deletion.
 */
@ActivityScope
public class LinkEditPresenter extends BasePresenter<LinkEditContract.Model, LinkEditContract.View> {
    /**
     * Dagger sets this field after construction, so the constructor must not touch it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LinkEditPresenter(LinkEditContract.Model model, LinkEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the music link's detail for the current user; the view gets the body of the answer.
     */
    public void getMusicDetail(String linkId) {
        mModel.getMusicDetail(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseLinkBody<LinkDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseLinkBody<LinkDetail> response) {
                        if (response.isSuccess()) {
                            mRootView.onQuerySuccess(response.getData().body);
                        } else {
                            // A refused detail uses the view's onError; a refused delete below
                            // uses showMessage instead.
                            mRootView.onError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Deletes the link. On success the lists that show it hear "delete_link" with its id, and
     * the screen closes.
     */
    public void deleteLink(String linkId) {
        mModel.deleteLink(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The id is broadcast first and the screen closes second. The tag must
                            // match the listeners' tag exactly, or no list removes the link.
                            EventBus.getDefault().post(linkId, "delete_link");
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
        // The base teardown runs first, and then the injected handler is released with the
        // presenter.
        this.mErrorHandler = null;
    }
}
