package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.DeviceAnlResp;

import io.reactivex.Observable;

/**
 * Contract for loading device analysis data.
 */
public interface DeviceContract {
    interface View extends IView {

        void onLoadSuccess(DeviceAnlResp deviceAnlResp);

        void onLoadFail(String msg);
    }

    interface Model extends IModel {

        /**
         * The date range string limits the analysis to that period for the artist.
         */
        Observable<BaseResponse<DeviceAnlResp>> getDeviceAnalysis(String artistId, String dateRange);
    }
}
