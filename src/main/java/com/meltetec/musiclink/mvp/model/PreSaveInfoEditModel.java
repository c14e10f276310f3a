/*
 * Activity-scoped data for saving edits to a pre-save link's info. editPreSaveInfo forwards the
 * uid, the link id and a prebuilt OkHttp RequestBody to LinkService.editService and returns that
 * Observable. Gson and Application are field-injected and released in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.PreSaveInfoEditContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class PreSaveInfoEditModel extends BaseModel implements PreSaveInfoEditContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PreSaveInfoEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> editPreSaveInfo(String uid, String linkId, RequestBody body) {
        // The body passes through unchanged, so its content type and encoding are whatever the
        // caller built.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editService(uid, linkId, body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
