/*
 * Declares the view and model for creating and editing a ticket link. The model creates, loads,
 * updates and searches, and the view gets the new link, the loaded detail, or the search result.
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

public interface TicketContract {

    interface View extends IView {

        void onCreateSuccess(LinkBean linkBean);

        void onTicketsBodyQuerySuccess(LinkDetail data);

        void onSearchSuccess(JSONObject body);
    }

    interface Model extends IModel {

        /**
         * uid is the current user; the search call takes it too.
         */
        Observable<BaseResponse<LinkBean>> createTicket(String uid, RequestBody body);

        Observable<BaseLinkBody<LinkDetail>> getTicketsBody(String uid, String linkId);

        Observable<BaseResponse> updateTicketsInfo(String uid, String linkId, RequestBody body);

        /**
         * Returns the raw OkHttp ResponseBody rather than a wrapped response, while the view takes
         * a JSONObject, so the body is parsed between the two.
         */
        Observable<ResponseBody> searchTicketInfo(String uid, String keyword);
    }

}
