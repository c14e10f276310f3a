/*
 * Pairs a device analysis screen with its model, which fetches the device analysis for one link by
 * user and link id; the view gets either the DeviceAnlResp or a failure message.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.DeviceAnlResp;

import io.reactivex.Observable;

public interface DeviceContract {
    interface View extends IView {

        void onLoadSuccess(DeviceAnlResp deviceAnlResp);

        void onLoadFail(String msg);
    }

    interface Model extends IModel {

        /**
         * The uid and linkId select the link whose device analysis is returned.
         */
        Observable<BaseResponse<DeviceAnlResp>> getDeviceAnalysis(String uid, String linkId);
    }
}
