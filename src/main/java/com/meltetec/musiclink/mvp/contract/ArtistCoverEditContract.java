package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * Contract for replacing an artist cover image after an upload.
 */
public interface ArtistCoverEditContract {
    interface View extends IView {

        /**
         * The token is needed before the image can be uploaded, so this comes first in the flow.
         */
        void onTokenGetSuccess(QiNiuBean token);


    }

    interface Model extends IModel {

        @GET("app/qn/upt/sng/")
        Observable<BaseResponse<QiNiuBean>> getQiNiuToken();

        /**
         * Width and height are passed as strings, matching how the request sends them.
         */
        Observable<BaseResponse> editArtistCover(String artistId, String url, String filename, String width, String height);
    }
}
