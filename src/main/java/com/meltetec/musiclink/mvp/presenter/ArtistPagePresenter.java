/*
 * Backs the artist page hub with three independent requests, each tied to the current user id from
 * CommonUtils. The detail and delete requests read the JSON envelope and split on code 200; the
 * preview reads the raw body as HTML with no code check. A failed detail load goes to onError,
 * while a refused delete only shows the message, so the two failures look different on screen.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.ArtistPageContract;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;

/**
 * Presenter of an artist page's hub: its detail, its rendered preview and its deletion.
 */
@ActivityScope
public class ArtistPagePresenter extends BasePresenter<ArtistPageContract.Model, ArtistPageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ArtistPagePresenter(ArtistPageContract.Model model, ArtistPageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the page's detail; the view gets the body of the answer.
     */
    public void getLinkDetail(String linkId) {
        mModel.getLinkDetail(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseLinkBody<LinkDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseLinkBody<LinkDetail> response) {
                        if (response.isSuccess()) {
                            mRootView.onLinkDetailGetSuccess(response.getData().body);
                        } else {
                            mRootView.onError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the preview page's HTML. The answer is raw text, not a JSON envelope, so it is read
     * into a string on the io thread before it reaches the view.
     */
    public void getPreviewHtmlCode(String linkId) {
        // string() reads the full body and closes it; an IOException while reading goes to
        // mErrorHandler like a network failure, and onNext never runs.
        mModel.getPreviewHtmlCode(CommonUtils.getUid(), linkId)
                .map(ResponseBody::string)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String html) {
                        // Any text body reaching here is passed on as it is, with no envelope to
                        // check.
                        mRootView.onHtmlCodeGetSuccess(html);
                    }
                });
    }

    /**
     * Deletes the page. On success the lists that show it hear "delete_link" with its id, and
     * the screen closes.
     */
    public void deleteLink(String linkId) {
        mModel.deleteLink(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The post comes before killMyself so that lists subscribed to the tag
                            // "delete_link" drop the page while this screen closes; the tag string
                            // must match on both sides.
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
        // Releases the handler after the base teardown.
        this.mErrorHandler = null;
    }
}
