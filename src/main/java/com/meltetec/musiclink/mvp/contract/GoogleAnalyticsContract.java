package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.GoogleTagBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Contract for managing the Google tag ids attached to the account.
 */
public interface GoogleAnalyticsContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {
		/**
		 * The view gets only the list, while the model returns it keyed inside a map.
		 */
		void onQuerySuccess(List<GoogleTagBean> googleTagIds);
    }

    interface Model extends IModel {

        /**
         * The result is a map of lists, so the presenter must pick out the list it shows.
         */
        Observable<BaseResponse<Map<String, List<GoogleTagBean>>>> getGoogleTags(String uid);

        Observable<BaseResponse> editGoogleTags(String uid, RequestBody body);
    }
}
