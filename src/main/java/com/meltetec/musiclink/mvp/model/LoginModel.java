/*
 * Issues the login-related network calls for an activity-scoped screen. Each method gets the
 * UserService Retrofit interface from the repository manager and returns its Observable unchanged.
 * Email-and-password login, email sending and two token-based sign-ins all pass through here.
 * Results, errors and empty responses reach the caller exactly as the service emits them.
 * onDestroy drops the injected Gson and Application references.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.LoginContract;
import com.meltetec.musiclink.mvp.model.api.service.UserService;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<AccountInfo>> login(String email, String password) {
        // The service is requested from the repository manager on every call rather than stored in
        // a field. With an RxJava Retrofit adapter, no request goes out until the Observable is
        // subscribed.
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .login(email, password);
    }

    @Override
    public Observable<BaseResponse> sendEmail(String email) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendEmail(email);
    }

    @Override
    public Observable<BaseResponse<AccountInfo>> googleSignIn(String token) {
        // The two token sign-ins differ only in the first literal, "gl" here and "fb" in fbLogin.
        // Both send "android" as the third argument and the raw token in between.
        return mRepositoryManager.obtainRetrofitService(UserService.class).googleSignIn("gl", token, "android");
    }

    @Override
    public Observable<BaseResponse<AccountInfo>> fbLogin(String token) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).fbLogin("fb", token, "android");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup, so the model stops referencing the Application. Any login
        // call made after this still uses mRepositoryManager, not these fields.
        this.mGson = null;
        this.mApplication = null;
    }
}
