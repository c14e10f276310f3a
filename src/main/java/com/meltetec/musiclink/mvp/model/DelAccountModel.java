/*
 * Activity-scoped model with one request: cancelAccount fetches the UserService Retrofit interface
 * from the repository manager and returns its cancelAccount call for the given user id. Gson and
 * Application arrive by field injection and are dropped on destroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.DelAccountContract;
import com.meltetec.musiclink.mvp.model.api.service.UserService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DelAccountModel extends BaseModel implements DelAccountContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DelAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> cancelAccount(String uid) {
        // The Observable is returned without being subscribed, so the request runs only once the
        // caller subscribes; the service is obtained from the repository manager on each call.
        return mRepositoryManager.obtainRetrofitService(UserService.class).cancelAccount(uid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
