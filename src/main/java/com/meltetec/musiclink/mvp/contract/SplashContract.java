/*
 * Declares the model calls behind a splash screen: a review-info query by platform and version,
 * plus loading and refreshing the user's account info.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.ReviewModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SplashContract {

    interface View extends IView {

    }

    interface Model extends IModel {

        Observable<BaseResponse<ReviewModel>> getReviewInfo(String platform, String version);

        /**
         * Both user calls fill the {uid} path segment, so a null uid makes Retrofit reject the
         * request before it is sent.
         */
        @GET("usr/{uid}/info/get/")
        Observable<BaseResponse<AccountInfo>> getUserInfo(@Path("uid") String uid);

        @GET("usr/{uid}/info/refresh/")
        Observable<BaseResponse<AccountInfo>> refreshToken(@Path("uid") String uid);
    }


}
