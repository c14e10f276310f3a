/*
 * Activity-scoped model whose editEvent sends a caller-built OkHttp RequestBody for one user and
 * one link through LinkService, returning the untyped BaseResponse Observable. onDestroy runs the
 * base teardown before clearing the injected Gson and Application.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.EventEditContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class EventEditModel extends BaseModel implements EventEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EventEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> editEvent(String uid, String linkId, RequestBody body) {
        // Forwards to the service's editServices method; the body's content and media type are
        // whatever the caller built, since nothing here inspects or changes it.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editServices(uid, linkId, body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
