package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Contract for saving a pre-save link's info fields.
 */
public interface PreSaveInfoEditContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {

        void onUpdateSuccess();
    }

    interface Model extends IModel {

        /**
         * Fields are sent as a prepared request body, and onUpdateSuccess follows when the save
         * succeeds.
         */
        Observable<BaseResponse> editPreSaveInfo(String uid, String linkId, RequestBody body);
    }
}
