/*
 * Drives the event hub screen with two independent requests, each keyed by the signed-in uid from
 * CommonUtils and the link id the screen passes in. Each request goes through
 * RxUtils.applySchedulers bound to the view and then an ErrorHandleSubscriber. A request that
 * fails to arrive is routed to the injected RxErrorHandler. An answer that does arrive is split on
 * isSuccess into a view callback or a message. The two methods share nothing beyond the model,
 * view and handler, so they can be called in any order.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.EventProfileContract;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Presenter of an event link's hub: its detail and its deletion.
 */
@ActivityScope
public class EventProfilePresenter extends BasePresenter<EventProfileContract.Model, EventProfileContract.View> {
    /**
     * Dagger fills this field only after the constructor returns, so it is still null inside the
     * constructor and is read only by subscribers built in later calls.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public EventProfilePresenter(EventProfileContract.Model model, EventProfileContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the event link's detail for the current user; the view gets the body of the answer.
     */
    public void getEventDetail(String linkId) {
        mModel.getEventDetail(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseLinkBody<LinkDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseLinkBody<LinkDetail> response) {
                        // A refused detail goes to the view's onError, while a refused delete
                        // below goes to showMessage, so the two failures reach the view through
                        // different callbacks.
                        if (response.isSuccess()) {
                            mRootView.onQuerySuccess(response.getData().body);
                        } else {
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
                            // The id is posted before killMyself, so listeners react while this
                            // screen still exists. The tag must equal the subscribers' tag
                            // exactly, or no list drops the link.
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
