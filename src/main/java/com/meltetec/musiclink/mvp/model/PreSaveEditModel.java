/*
 * Activity-scoped data for editing a pre-save link. Both calls take a uid and a link id and return
 * LinkService Observables. One loads the link detail wrapped in BaseLinkBody, and the other
 * deletes the link and returns an untyped BaseResponse. Dagger injects Gson and Application into
 * fields after construction, and onDestroy clears them.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.PreSaveEditContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PreSaveEditModel extends BaseModel implements PreSaveEditContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PreSaveEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseLinkBody<LinkDetail>> getPreSaveDetail(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkDetail(uid, linkId);
    }

    @Override
    public Observable<BaseResponse> deleteLink(String uid, String linkId) {
        // The raw BaseResponse type gives callers no typed payload from a delete.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).deleteLink(uid, linkId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references so the destroyed model no longer holds the Application or
        // Gson; any later read of these fields gets null.
        this.mGson = null;
        this.mApplication = null;
    }
}
