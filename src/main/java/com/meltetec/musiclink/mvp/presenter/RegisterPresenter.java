/*
 * Turns the register screen's actions into model requests and routes each server reply to a view
 * callback. Every method follows one pattern: the model builds a request observable, the shared
 * RxUtils transformer bound to the view is composed in, and an ErrorHandleSubscriber tied to the
 * injected handler receives the reply. Thrown transport or parsing errors go to that handler.
 * Replies that arrive are split by isSuccess into a success callback or a failure callback. The
 * three sign-in paths share onRegisterFailed, so the view handles the wrong code, expiry and
 * bound-email cases in one place.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.RegisterContract;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Email sign-up (verification code, register) and Google / Facebook sign-in.
 */
@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    /**
     * Set by field injection after the constructor has run, so it is first usable in the request
     * methods; every subscriber below passes it on for thrown errors.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
        // Stores the model and view as mModel and mRootView, which every method below reads.
        super(model, rootView);
    }

    /**
     * Has the server mail a verification code to the address.
     */
    public void sendVerifyCode(String email) {
        // No check on the address is done here; the email goes to the model unchanged.
        mModel.sendEmailVerifyCode(email)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Only a reply that arrives with a failure flag lands in the else branch;
                        // thrown errors skip onNext entirely.
                        if (response.isSuccess()) {
                            mRootView.onEmailSendSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Registers with the encrypted password and the mailed code. A failure passes the code
     * (222 wrong code, 236 expired, 234 email bound to another sign-in), the data and the message.
     */
    public void register(String email, String pwd, String code) {
        // The password is passed on as given, so any encryption must happen before this call.
        mModel.register(email, pwd, code)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AccountInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AccountInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.onRegisterSuccess();
                        } else {
                            // All three parts go through untouched, so the view, not the
                            // presenter, decides how to treat each failure code.
                            mRootView.onRegisterFailed(response.getCode(), response.getData(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Signs in with a Facebook access token; failures take the same path as register (234 and
     * data.type tell which sign-in the email is bound to).
     */
    public void fbLogin(String token) {
        mModel.fbLogin(token)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AccountInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AccountInfo> response) {
                        if (response.isSuccess()) {
                            // Unlike register, success here hands the account over, so the view
                            // can sign the user in at once.
                            mRootView.onFbLoginSuccess(response.getData());
                        } else {
                            mRootView.onRegisterFailed(response.getCode(), response.getData(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Signs in with a Google ID token; failures take the same path as register.
     */
    public void googleSignIn(String idToken) {
        mModel.googleSignIn(idToken)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AccountInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AccountInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.onGoogleSignInSuccess(response.getData());
                        } else {
                            mRootView.onRegisterFailed(response.getCode(), response.getData(), response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears injected references once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
