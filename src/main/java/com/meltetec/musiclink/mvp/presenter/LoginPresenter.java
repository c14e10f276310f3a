/*
 * Signs the user in through one of three routes and passes the returned account to a
 * route-specific success callback. All three routes share one failure callback, which gets both
 * the answer's data and its message. Every request goes through applySchedulers bound to the view,
 * and a transport failure goes to the injected RxErrorHandler instead of onLoginFailed. The calls
 * are independent and keep no state.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.LoginContract;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of signing in with email and password, Google or Facebook, and of the
 * forgotten-password mail. No user is signed in yet, so no call carries a uid.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Dagger sets this field after the constructor runs, so it must not be used during
     * construction.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Signs in with the email and the password the view has already encrypted.
     */
    public void login(String email, String pwd) {
        // Both values are sent as received; this presenter does no checking or hashing of its own.
        mModel.login(email, pwd)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AccountInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AccountInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.onLoginSuccess(response.getData());
                        } else {
                            // A failed answer may still carry the account (its type says how the
                            // email is already signed up), so the view gets both.
                            mRootView.onLoginFailed(response.getData(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Signs in with a Facebook access token.
     */
    public void fbLogin(String token) {
        mModel.fbLogin(token)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AccountInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AccountInfo> response) {
                        if (response.isSuccess()) {
                            // Each route has its own success callback, but all three share
                            // onLoginFailed, so the view handles a refusal the same way whichever
                            // route was taken.
                            mRootView.onFbLoginSuccess(response.getData());
                        } else {
                            mRootView.onLoginFailed(response.getData(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Signs in with a Google ID token.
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
                            // As with email sign-in, the data of a refused answer is forwarded and
                            // may be null.
                            mRootView.onLoginFailed(response.getData(), response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and then the injected handler is released with the
        // presenter.
        this.mErrorHandler = null;
    }
}
