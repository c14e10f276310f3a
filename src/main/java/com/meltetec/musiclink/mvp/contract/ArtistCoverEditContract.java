/*
 * Pairs an artist cover editor with its model: the model fetches an upload token and submits the
 * edited cover, and the view is handed the token once it arrives.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ArtistCoverEditContract {
    interface View extends IView {

        void onTokenGetSuccess(QiNiuBean token);


    }

    interface Model extends IModel {

        /**
         * The path has no leading slash, so Retrofit resolves it against the configured base URL.
         */
        @GET("app/qn/upt/sng/")
        Observable<BaseResponse<QiNiuBean>> getQiNiuToken();

        /**
         * Image, name and desc are passed as strings, matching how the request sends them.
         */
        Observable<BaseResponse> editArtistCover(String uid, String linkId, String image, String name, String desc);
    }
}
