package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.Observable;

/**
 * MVP contract for the social cards screen: fetching an upload token and saving the card settings.
 */
public interface SocialCardsContract {

    interface View extends IView {

        void onTokenGetSuccess(QiNiuBean data);
    }

    interface Model extends IModel {

        Observable<BaseResponse<QiNiuBean>> getQiNiuToken();

        /**
         * title, image and desc travel as separate strings, so any encoding of them is up to the
         * caller.
         */
        Observable<BaseResponse> editLinkSocialCards(String uid, String linkId, String title, String image, String desc);
    }

}
