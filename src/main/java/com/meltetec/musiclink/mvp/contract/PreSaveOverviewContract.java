package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Contract for the overview statistics of a pre-save link.
 */
public interface PreSaveOverviewContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {
		/**
		 * The days passed here match days in the model call.
		 */
		void onQuerySuccess(Map<String, Object> map, String type, int days);
    }

    interface Model extends IModel {

        Observable<BaseResponse<Map<String, Object>>> getOverviewData(String uid, String linkId, int days, String type);
    }
}
