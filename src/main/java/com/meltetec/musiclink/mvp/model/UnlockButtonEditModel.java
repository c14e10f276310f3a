/*
 * Backs the unlock button editor. updateUnlockButtonText passes uid, linkId and the new text
 * straight to LinkService and returns the Retrofit Observable with no mapping, so the subscriber
 * reads success or failure from the BaseResponse itself. Dagger injects the repository manager
 * through the constructor and sets the Gson and Application fields afterwards. onDestroy drops
 * both fields.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.UnlockButtonEditContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity-scoped model for the text of a social unlock link's button.
 */
@ActivityScope
public class UnlockButtonEditModel extends BaseModel implements UnlockButtonEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UnlockButtonEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> updateUnlockButtonText(String uid, String linkId, String text) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).updateUnlockButtonText(uid, linkId, text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
