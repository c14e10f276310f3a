/*
 * Sends a set-password request by handing uid, password and confirmPassword to the UserService
 * Retrofit interface and returning its Observable without subscribing, so the caller picks
 * threading and subscription. Member injection sets the Gson and Application fields after the
 * constructor has run, and onDestroy clears them.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.SetPwdContract;
import com.meltetec.musiclink.mvp.model.api.service.UserService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SetPwdModel extends BaseModel implements SetPwdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SetPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> setPwd(String uid, String password, String confirmPassword) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).setPwd(uid,password,confirmPassword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared only after super.onDestroy() returns, and from then on they
        // read as null.
        this.mGson = null;
        this.mApplication = null;
    }
}
