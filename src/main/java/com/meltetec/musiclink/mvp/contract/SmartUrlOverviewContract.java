/*
 * Defines how overview statistics for one link are fetched over a number of days and handed to the
 * view as an untyped key-value map.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface SmartUrlOverviewContract {

    interface View extends IView {
        void onQuerySuccess(Map<String, Object> data, String chartField, int days);
    }

    interface Model extends IModel {
        Observable<BaseResponse<Map<String, Object>>> getOverviewData(String uid, String linkId, int days, String type);
    }

}
