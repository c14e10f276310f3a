/*
 * Loads a link's ticket events and posts edits to them. The view receives the event list or a
 * failure message.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.EventBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface TicketEditContract {

    interface View extends IView {

        void onTicketsLoadSuccess(List<EventBean> events);

        void onTicketsLoadFail(String msg);

    }

    interface Model extends IModel {

        /**
         * Returns the whole link detail in BaseLinkBody, while the view takes a list of EventBean,
         * so the events are pulled out first.
         */
        Observable<BaseLinkBody<LinkDetail>> getTicketList(String uid, String linkId);

        Observable<BaseResponse> editTickets(String uid, String linkId, RequestBody body);
    }

}
