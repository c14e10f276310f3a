package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.Observable;

/**
 * Contract for editing the profile name and description, with a token for image upload.
 */
public interface ProfileEditContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {

        void onUpdateSuccess();

        void onTokenGetSuccess(QiNiuBean qiNiuBean);
    }

    interface Model extends IModel {

        /**
         * Only the avatar and username are sent, and images go through the upload token.
         */
        Observable<BaseResponse> updateProfile(String uid, String avatar, String username);

        Observable<BaseResponse<QiNiuBean>> getQiNiuToken();
    }
}
