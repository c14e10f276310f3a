package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Contract for saving a show's ticket info.
 */
public interface ShowEditContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {

    }

    interface Model extends IModel {

        /**
         * Ticket fields are sent as a prepared request body for the given link.
         */
        Observable<BaseResponse> editTicket(String uid, String linkId, RequestBody body);
    }
}
