/*
 * Fetches one link's social statistics as a list and reports either the list or a failure message
 * to the view.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.SocialBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SocialStatisticsContract {

    interface View extends IView {

        void onLoadSuccess(List<SocialBean> data);

        void onLoadFail(String msg);

    }

    interface Model extends IModel {

        /**
         * Fills the {uid} and {linkId} path segments from the two parameters, so a null for either
         * makes Retrofit reject the call.
         */
        @GET("anl/{uid}/{linkId}/social/data/") Observable<BaseResponse<List<SocialBean>>> getSocialStatistics(@Path("uid") String uid, @Path("linkId") String linkId);
    }

}
