/*
 * Pairs a city screen with its model, which fetches location data for one link by user and link
 * id; the view gets either the LocationResp or a failure message.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LocationResp;

import io.reactivex.Observable;

public interface CityContract {
    interface View extends IView {

        void onLoadSuccess(LocationResp locationResp);

        void onLoadFail(String msg);
    }

    interface Model extends IModel {

        /**
         * The uid and linkId select the link whose location data is returned.
         */
        Observable<BaseResponse<LocationResp>> getLocationData(String uid, String linkId);
    }
}
