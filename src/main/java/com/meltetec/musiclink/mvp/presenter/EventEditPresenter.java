/*
 * Saves an event link's event details from a JSON body the view has already built, for the current
 * user id. A 200 code closes the screen; any other code shows the server message and keeps the
 * form open. Failures before a reply go to the injected RxErrorHandler.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.EventEditContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.RequestBody;

/**
 * Presenter of editing the details of an event link's event.
 */
@ActivityScope
public class EventEditPresenter extends BasePresenter<EventEditContract.Model, EventEditContract.View> {
    /**
     * Field-injected after the constructor, which must not use it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public EventEditPresenter(EventEditContract.Model model, EventEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Saves the event from the ready-made JSON body for the current user's link; the view has no
     * callback of its own, so the screen closes on success.
     */
    public void editEvent(String linkId, RequestBody body) {
        // body is passed through unread, so its JSON keys are whatever the view put in it.
        mModel.editEvent(CommonUtils.getUid(), linkId, body)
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
        // Releases the handler after the base teardown.
        this.mErrorHandler = null;
    }
}
