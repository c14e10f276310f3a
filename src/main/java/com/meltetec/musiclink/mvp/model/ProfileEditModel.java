/*
 * Activity-scoped data for editing the user's profile. updateProfile sends the uid, avatar and
 * username through UserService. getQiNiuToken fetches a QiNiuBean token from CommonService. Each
 * returns an RxJava Observable that the caller subscribes to. Gson and Application are
 * field-injected and cleared in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.ProfileEditContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.api.service.UserService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ProfileEditModel extends BaseModel implements ProfileEditContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProfileEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> updateProfile(String uid, String avatar, String username) {
        // All three strings pass through unchanged, and the result is a raw BaseResponse with no
        // typed payload.
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateProfile(uid, avatar, username);
    }

    @Override
    public Observable<BaseResponse<QiNiuBean>> getQiNiuToken() {
        // This is the same CommonService call that PreSaveModel.getQiNiuToken makes.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base cleanup so the destroyed model does not
        // keep the Application or Gson reachable.
        this.mGson = null;
        this.mApplication = null;
    }
}
