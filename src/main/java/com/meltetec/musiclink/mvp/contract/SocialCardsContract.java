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
         * iconStyle, iconPlatforms and cardId travel as separate strings, so any encoding of the
         * platform list is up to the caller.
         */
        Observable<BaseResponse> editLinkSocialCards(String userId, String linkId, String iconStyle, String iconPlatforms, String cardId);
    }

}
