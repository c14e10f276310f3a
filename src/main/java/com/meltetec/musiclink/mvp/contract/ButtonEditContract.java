package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.Observable;

/**
 * Contract for editing or deleting a single artist page button.
 */
public interface ButtonEditContract {
    interface View extends IView {

        void onTokenGetSuccess(QiNiuBean token);

    }

    interface Model extends IModel {

        /**
         * Fetches an upload token for the button image before the edit call.
         */
        Observable<BaseResponse<QiNiuBean>> getQiNiuToken();

        /**
         * The button id selects which button on the link changes, and bgColor and textColor are
         * the button's colours.
         */
        Observable<BaseResponse> editArtistButton(String uid, String linkId, int buttonId, String link, String title, String icon, String bgColor, String textColor);

        /**
         * Removes the button with the given id from the link.
         */
        Observable<BaseResponse> deleteArtistButton(String uid, String linkId, int buttonId);
    }
}
