package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * Contract for email registration with a verification code, and for Facebook or Google sign-in.
 */
public interface RegisterContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {

        void onEmailSendSuccess();

        void onRegisterSuccess();

        void onFbLoginSuccess(AccountInfo accountInfo);

        /**
         * Gets the result code and the account info so the view can handle each failure case on
         * its own.
         */
        void onRegisterFailed(int code, AccountInfo accountInfo, String errMsg);

        void onGoogleSignInSuccess(AccountInfo accountInfo);
    }

    interface Model extends IModel {

        Observable<BaseResponse> sendEmailVerifyCode(String email);

        /**
         * verifyCode is the one sent by sendEmailVerifyCode.
         */
        Observable<BaseResponse<AccountInfo>> register(String email,String password,String verifyCode);

        Observable<BaseResponse<AccountInfo>> fbLogin(String token);

		Observable<BaseResponse<AccountInfo>> googleSignIn(String token);
	}
}
