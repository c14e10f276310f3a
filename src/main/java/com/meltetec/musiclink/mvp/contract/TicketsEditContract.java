/*
 * Loads a ticket link's detail and deletes the link, with the view receiving either the detail or
 * an error message.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

public interface TicketsEditContract {

    interface View extends IView {
        void onQuerySuccess(LinkDetail linkDetail);

        void onError(String message);
    }

    interface Model extends IModel {

        /**
         * Wraps the detail in BaseLinkBody, while deleteLink uses the raw BaseResponse.
         */
        Observable<BaseLinkBody<LinkDetail>> getTicketsDetail(String uid, String linkId);

        Observable<BaseResponse> deleteLink(String uid, String linkId);
    }

}
