/*
 * Backs the screen that edits a tickets link's show list, with one request to read the list and
 * one to save it. getTicketList reads the full link detail and passes only its events to
 * onTicketsLoadSuccess. editTickets sends the edited list back as one RequestBody and closes the
 * screen on success. Load failures go to onTicketsLoadFail and save failures to showMessage. Both
 * carry the stored uid and the link id, run through RxUtils.applySchedulers with the view, and
 * leave transport errors to the injected RxErrorHandler alone.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.TicketEditContract;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.EventBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

/**
 * Loads the shows of a tickets link and saves the whole list.
 */
@ActivityScope
public class TicketEditPresenter extends BasePresenter<TicketEditContract.Model, TicketEditContract.View> {
    /**
     * Shared by both subscribers; it is injected after construction and cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public TicketEditPresenter(TicketEditContract.Model model, TicketEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the link detail and hands its shows to the view.
     */
    public void getTicketList(String linkId) {
        // The model answers with a complete LinkDetail even though this screen needs only the
        // shows.
        mModel.getTicketList(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseLinkBody<LinkDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseLinkBody<LinkDetail> response) {
                        if (response.isSuccess()) {
                            // events sits in the nested body of the data; the rest of the detail
                            // is dropped here.
                            List<EventBean> events = response.getData().body.events;
                            // A link without shows gives an empty list rather than null.
                            mRootView.onTicketsLoadSuccess(events != null ? events : new ArrayList<>());
                        } else {
                            // A separate load-failure callback lets the view tell an empty list
                            // from a failed load.
                            mRootView.onTicketsLoadFail(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Saves all shows (JSON EventReq{part 5, events}); the screen closes on success.
     */
    public void editTickets(String linkId, RequestBody body) {
        // The body carries the full list rather than a set of changes, and this method adds
        // nothing to it.
        mModel.editTickets(CommonUtils.getUid(), linkId, body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Success is shown only by closing the screen; no data is read from
                            // the raw BaseResponse.
                            mRootView.killMyself();
                        } else {
                            // On failure the screen stays open with the edited list intact.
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
