package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * Contract for changing the account password.
 */
public interface ChangePasswordContract {
    interface View extends IView {

        void onChangeSuccess();
    }

    interface Model extends IModel {

        /**
         * Takes the uid, the current password, the new password and its confirmation as separate
         * fields.
         */
        Observable<BaseResponse> changePassword(String uid, String password, String newPassword, String confirmPassword);
    }
}
