/*
 * Handles the create and edit screen of a tickets link, plus a search for an artist's shows.
 * getTicketsBody, createTicket and updateTicketsInfo share one pattern: a typed answer split on
 * isSuccess, data to a view callback or killMyself, and failure text to showMessage.
 * searchTicketInfo takes a raw ResponseBody instead, parses it with org.json and judges success by
 * a code field of 200 rather than by isSuccess. All four carry the stored uid, run through
 * RxUtils.applySchedulers with the view and leave transport errors to the injected RxErrorHandler.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.TicketContract;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import java.io.IOException;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Creates a tickets link (a list of shows) or loads and updates an existing one; searches
 * Bandsintown for an artist's shows.
 */
@ActivityScope
public class TicketPresenter extends BasePresenter<TicketContract.Model, TicketContract.View> {
    /**
     * Passed to every subscriber; Dagger sets it after the constructor, and onDestroy clears it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public TicketPresenter(TicketContract.Model model, TicketContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the setup of an existing tickets link; the view gets the body of the response data.
     */
    public void getTicketsBody(String linkId) {
        // This model call is separate from the show-list editor's getTicketList, though both give
        // a BaseLinkBody of LinkDetail; here the whole body goes to the view, not just its events.
        mModel.getTicketsBody(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseLinkBody<LinkDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseLinkBody<LinkDetail> response) {
                        if (response.isSuccess()) {
                            mRootView.onTicketsBodyQuerySuccess(response.getData().body);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Creates the link from the ready-made JSON body (EventReq, part 5).
     */
    public void createTicket(RequestBody body) {
        // The body is forwarded exactly as the caller built it.
        mModel.createTicket(CommonUtils.getUid(), body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LinkBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LinkBean> response) {
                        if (response.isSuccess()) {
                            // A create does not close the screen; the view gets the new LinkBean
                            // instead.
                            mRootView.onCreateSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Updates an existing tickets link with the same body shape; the screen closes on success.
     */
    public void updateTicketsInfo(String linkId, RequestBody body) {
        // The link id chooses which link the body replaces; only the success flag of the raw
        // BaseResponse is read.
        mModel.updateTicketsInfo(CommonUtils.getUid(), linkId, body)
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
     * Searches an artist name or URL. The answer is raw JSON {code, msg, data:{type, data}}: with
     * code 200 the whole object goes to the view, otherwise its msg is shown. A body that is not
     * JSON is only logged.
     */
    public void searchTicketInfo(String keyword) {
        // The keyword goes out as typed, and a raw ResponseBody keeps the nested data untyped for
        // the view to read.
        mModel.searchTicketInfo(CommonUtils.getUid(), keyword)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body once, and the body cannot be read
                            // again; a read failure throws IOException, which is caught below.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // getInt throws JSONException if code is missing or not a number, so
                            // such a body reaches neither view callback. Example:
                            // {"code":404,"msg":"x"} shows "x", while a code of 200 hands the
                            // whole object, code and msg included, to onSearchSuccess.
                            if (jsonObject.getInt("code") == 200) {
                                mRootView.onSearchSuccess(jsonObject);
                            } else {
                                // getString throws if msg is absent, which also ends in the catch,
                                // with no message shown.
                                mRootView.showMessage(jsonObject.getString("msg"));
                            }
                        } catch (IOException | JSONException e) {
                            // Read and parse failures are only logged, and the view gets no
                            // callback for them.
                            Timber.e(e);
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
