package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LocationResp;

import io.reactivex.Observable;

/**
 * Contract for loading one link's visitor location data.
 */
public interface RegionContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {

        void onLoadSuccess(LocationResp locationResp);

        void onLoadFail(String msg);
    }

    interface Model extends IModel {

        /**
         * Loads the location data for the given link.
         */
        Observable<BaseResponse<LocationResp>> getLocationData(String uid, String linkId);
    }
}
