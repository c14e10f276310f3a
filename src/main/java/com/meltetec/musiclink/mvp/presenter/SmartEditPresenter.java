/*
 * Backs the smart URL detail screen: getSmartDetail loads the link and deleteLink removes it. Both
 * run for the signed-in user through the shared RxUtils transformer and an ErrorHandleSubscriber
 * on the injected handler. A successful delete first posts the link id on EventBus and then closes
 * the screen, so screens still alive can update before this one goes.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.SmartEditContract;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Shows a smart URL's detail page and deletes the link.
 */
@ActivityScope
public class SmartEditPresenter extends BasePresenter<SmartEditContract.Model, SmartEditContract.View> {
    /**
     * Field-injected after construction; shared by both subscribers.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SmartEditPresenter(SmartEditContract.Model model, SmartEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the smart URL detail; the view gets the body of the response data, or the server
     * message on failure.
     */
    public void getSmartDetail(String linkId) {
        // The reply type here is BaseLinkBody rather than BaseResponse, so its success flag and
        // message come from that wrapper.
        mModel.getSmartDetail(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseLinkBody<LinkDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseLinkBody<LinkDetail> response) {
                        if (response.isSuccess()) {
                            mRootView.onQuerySuccess(response.getData().body);
                        } else {
                            // Failed replies go to the view's onError, not to showMessage as in
                            // deleteLink.
                            mRootView.onError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Deletes the smart URL for the current user. On success the link lists are told
     * which link went (EventBus tag "delete_link" with the link id) and the screen closes;
     * otherwise the server message is shown.
     */
    public void deleteLink(String linkId) {
        // Deletion uses BaseResponse; the code reads nothing from the reply beyond its flag and
        // message.
        mModel.deleteLink(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The link lists subscribed to "delete_link" drop the row with this id.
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
        // Clears injected references once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
