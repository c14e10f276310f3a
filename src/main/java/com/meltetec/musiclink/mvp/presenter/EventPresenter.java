/*
 * Serves the event link screen: getEventBody loads an existing link's setup, createEvent and
 * updateEventInfo send a ready-made JSON body, and searchEventInfo queries an outside event
 * platform. The first three read the JSON envelope and split on code 200; the search reply is read
 * as a raw string and parsed here with org.json. Every call sends the current user id from
 * CommonUtils, and failures before a reply go to the injected RxErrorHandler.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.EventContract;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter of creating and editing an event link, with the event search.
 */
@ActivityScope
public class EventPresenter extends BasePresenter<EventContract.Model, EventContract.View> {
    /**
     * Field-injected after the constructor, which must not use it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public EventPresenter(EventContract.Model model, EventContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the setup of an existing event link; the view gets the body of the answer.
     */
    public void getEventBody(String linkId) {
        mModel.getEventBody(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseLinkBody<LinkDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseLinkBody<LinkDetail> response) {
                        if (response.isSuccess()) {
                            // Only the body part of the detail reaches the view.
                            mRootView.onQuerySuccess(response.getData().body);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Creates the event link from the ready-made JSON body and hands the new link to the view.
     */
    public void createEvent(RequestBody body) {
        mModel.createEvent(CommonUtils.getUid(), body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LinkBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LinkBean> response) {
                        if (response.isSuccess()) {
                            // The new LinkBean goes to the view, which decides what to open next;
                            // unlike an update, a create does not close the screen here.
                            mRootView.onCreateSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Saves the edited setup of the event link; the screen closes on success.
     */
    public void updateEventInfo(String linkId, RequestBody body) {
        mModel.updateEventInfo(CommonUtils.getUid(), linkId, body)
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
     * Searches events on the platform ("bandsintown" or "eventbrite"). The answer is raw JSON
     * {code, msg, data}; code 200 hands the whole object to the view, any other code shows msg.
     * A reply that is not such JSON is only logged.
     */
    public void searchEventInfo(String platform, String keyword) {
        // platform and keyword go out as given; the presenter checks neither.
        mModel.searchEventInfo(CommonUtils.getUid(), platform, keyword)
                .map(ResponseBody::string)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String json) {
                        try {
                            // The view gets this parsed object rather than a bean, so it reads the
                            // data field itself.
                            JSONObject jsonObject = new JSONObject(json);
                            // getInt throws when code is missing or not a number, so such a reply
                            // drops into the catch below.
                            if (jsonObject.getInt("code") == 200) {
                                mRootView.onSearchSuccess(jsonObject);
                            } else {
                                // getString throws when msg is absent, so a refused search without
                                // msg also ends in the catch and shows nothing.
                                mRootView.showMessage(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // Only the stack trace is printed; the view gets neither callback, so
                            // no message appears.
                            e.printStackTrace();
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
