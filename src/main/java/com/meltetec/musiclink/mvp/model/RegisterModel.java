/*
 * Wraps four account calls on UserService: email registration, Google sign-in by token, Facebook
 * sign-in by token, and sending an email verification code. Each method obtains the service from
 * the inherited repository manager and returns its Observable unchanged. The only thing these
 * methods add is fixed strings the caller never supplies. Gson and Application are field-injected
 * and cleared in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.RegisterContract;
import com.meltetec.musiclink.mvp.model.api.service.UserService;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<AccountInfo>> register(String email, String password, String verifyCode) {
        // Appends the fixed value "android" after the caller's email, password and verification
        // code, so callers cannot change it.
        return mRepositoryManager.obtainRetrofitService(UserService.class).register(email, password, verifyCode, "android");
    }

    @Override
    public Observable<BaseResponse<AccountInfo>> googleSignIn(String token) {
        // "gl" is the provider tag sent with the Google token; the same fixed platform string
        // follows it.
        return mRepositoryManager.obtainRetrofitService(UserService.class).googleSignIn("gl", token, "android");
    }

    @Override
    public Observable<BaseResponse<AccountInfo>> fbLogin(String token) {
        // Same shape as googleSignIn, with "fb" as the provider tag in place of "gl".
        return mRepositoryManager.obtainRetrofitService(UserService.class).fbLogin("fb", token, "android");
    }

    @Override
    public Observable<BaseResponse> sendEmailVerifyCode(String email) {
        // Sends only the email and gets back a plain BaseResponse with no AccountInfo, unlike the
        // other three calls.
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendEmailVerifyCode(email);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on both injected fields read as null.
        this.mGson = null;
        this.mApplication = null;
    }
}
