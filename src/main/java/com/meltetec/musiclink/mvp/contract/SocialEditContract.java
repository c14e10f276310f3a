/*
 * Declares the view and model for editing a link's social entries. The model fetches an upload
 * token, pages through social entries and posts the edited set, while the view receives the list
 * and the token.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.model.entity.SocialBean;
import com.meltetec.musiclink.mvp.model.entity.SocialWrapper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.GET;

public interface SocialEditContract {

    interface View extends IView {
        void onSocialListGetSuccess(List<SocialBean> datas);

        void onTokenGetSuccess(QiNiuBean data);
    }

    interface Model extends IModel {

        /**
         * Only this method in the model carries a Retrofit annotation here, with a relative path
         * and no parameters.
         */
        @GET("app/qn/upt/sng/") Observable<BaseResponse<QiNiuBean>> getQiNiuToken();
        /**
         * page and size page the results, and type filters the social entries returned.
         */
        Observable<BaseResponse<SocialWrapper>> getSocials(String uid, int page, int type, int size);
        Observable<BaseResponse> editLinkSocial(String uid, String linkId, RequestBody body);
    }

}
