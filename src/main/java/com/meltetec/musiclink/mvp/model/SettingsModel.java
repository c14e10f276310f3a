/*
 * Asks the server to hide or show a user's logo by passing uid and an int state to the UserService
 * Retrofit interface and returning that Observable without subscribing. Member injection fills the
 * Gson and Application fields after construction, and onDestroy sets them to null.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.SettingsContract;
import com.meltetec.musiclink.mvp.model.api.service.UserService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SettingsModel extends BaseModel implements SettingsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SettingsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> hideOrShowLogo(String uid, int state) {
        // state is passed on as given, with no range check here.
        return mRepositoryManager.obtainRetrofitService(UserService.class).hideOrShowLogo(uid,state);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
