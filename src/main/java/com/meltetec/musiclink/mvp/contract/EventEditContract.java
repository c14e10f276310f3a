package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Contract for editing an event. The view has no callbacks of its own beyond IView.
 */
public interface EventEditContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {
    }

    interface Model extends IModel {

        /**
         * Sends the edited fields as a prepared request body for the given link.
         */
        Observable<BaseResponse> editEvent(String uid, String linkId, RequestBody body);
    }
}
