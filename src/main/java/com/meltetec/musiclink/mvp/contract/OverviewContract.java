package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Contract for the overview statistics of one link over a date range.
 */
public interface OverviewContract {

    interface View extends IView {

        /**
         * The type and days come back with the data so the view knows which request the
         * data answers.
         */
        void onLoadSuccess(Map<String, Object> map, String type, int days);

        void onLoadFail(String msg);
    }

    interface Model extends IModel {

        Observable<BaseResponse<Map<String, Object>>> getOverviewData(String uid, String linkId, int days, String type);
    }
}
