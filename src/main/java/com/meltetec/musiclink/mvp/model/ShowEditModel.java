/*
 * Sends an edit for a link by passing uid, linkId and a RequestBody built by the caller to
 * LinkService.editService, and returns the resulting Observable without subscribing. The injected
 * Gson and Application fields are set after the constructor finishes and are cleared in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.ShowEditContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ShowEditModel extends BaseModel implements ShowEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShowEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> editTicket(String uid, String linkId, RequestBody body) {
        // body is passed on as the same object the caller built, with no checks on its content
        // here.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editService(uid,linkId,body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
