/*
 * Declares the event screen's contract: a View that receives a fetched link detail, a created link
 * or raw search JSON, and a Model whose four calls return RxJava Observables for updating,
 * fetching, searching and creating an event. Update and create take a caller-built OkHttp
 * RequestBody.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public interface EventContract {
    interface View extends IView {

        void onQuerySuccess(LinkDetail linkDetail);

        void onCreateSuccess(LinkBean linkBean);

        /**
         * The response arrives as a raw JSON object because the search call returns an unparsed
         * ResponseBody.
         */
        void onSearchSuccess(JSONObject response);
    }

    interface Model extends IModel {

        /**
         * updateEventInfo returns BaseResponse with no type argument, so no payload is read; only
         * createEvent's response carries a LinkBean.
         */
        Observable<BaseResponse> updateEventInfo(String uid, String linkId, RequestBody body);

        /**
         * The fetched detail comes wrapped in BaseLinkBody, not BaseResponse.
         */
        Observable<BaseLinkBody<LinkDetail>> getEventBody(String uid, String linkId);

        Observable<ResponseBody> searchEventInfo(String uid, String platform, String keyword);

        Observable<BaseResponse<LinkBean>> createEvent(String uid, RequestBody body);
    }
}
