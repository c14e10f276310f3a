/*
 * Activity-scoped model with two DomainService requests, each obtaining the service from the
 * repository manager per call. getDomainInfo returns a BaseResponse wrapping DomainResp for a user
 * id. deleteSubdomain returns an untyped BaseResponse for a user id and a numeric subdomain id.
 * The injected Gson and Application are released in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.DomainContract;
import com.meltetec.musiclink.mvp.model.api.service.DomainService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.DomainResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DomainModel extends BaseModel implements DomainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DomainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<DomainResp>> getDomainInfo(String uid) {
        return mRepositoryManager.obtainRetrofitService(DomainService.class).getDomainInfo(uid);
    }

    @Override
    public Observable<BaseResponse> deleteSubdomain(String uid, int id) {
        // The subdomain id is an int while uid stays a String, so a caller holding the id as text
        // must convert it first.
        return mRepositoryManager.obtainRetrofitService(DomainService.class).deleteSubdomain(uid, id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
