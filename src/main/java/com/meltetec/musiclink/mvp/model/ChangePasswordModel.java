/*
 * Data layer for changing a user's password. changePassword obtains UserService from the injected
 * repository manager and returns its Observable unchanged. Gson and Application are field-injected
 * after construction and nulled in onDestroy; changePassword does not read either field.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.ChangePasswordContract;
import com.meltetec.musiclink.mvp.model.api.service.UserService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangePasswordModel extends BaseModel implements ChangePasswordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChangePasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> changePassword(String uid, String password, String newPassword, String confirmPassword) {
        // The current password, new password and confirmation are forwarded by position as given;
        // no check that the last two match is made in this method.
        return mRepositoryManager.obtainRetrofitService(UserService.class).changePassword(uid, password, newPassword, confirmPassword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call both fields stay null, since this class never injects them again.
        mGson = null;
        mApplication = null;
    }
}
