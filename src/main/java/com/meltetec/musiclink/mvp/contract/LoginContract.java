/*
 * Defines sign-in by email and password, by Facebook token and by Google token, plus a send-email
 * call; each Model call returns an RxJava Observable of BaseResponse.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface LoginContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {

        void onLoginSuccess(AccountInfo accountInfo);

        /**
         * A failure still passes an AccountInfo along with the message, so the view gets both.
         */
        void onLoginFailed(AccountInfo accountInfo, String msg);


        void onFbLoginSuccess(AccountInfo accountInfo);

        void onSendSuccess();

        void onGoogleSignInSuccess(AccountInfo accountInfo);
    }

    interface Model extends IModel {

        Observable<BaseResponse<AccountInfo>> login(String email, String password);

        Observable<BaseResponse<AccountInfo>> fbLogin(String token);

        /**
         * The response has no typed payload, matching onSendSuccess, which takes no arguments.
         */
        Observable<BaseResponse> sendEmail(String email);

        Observable<BaseResponse<AccountInfo>> googleSignIn(String token);
    }
}
