/*
 * Wraps a single LinkService request. editLinkIntegration forwards the uid, the link id and a
 * RequestBody built by the caller, and returns the service's Observable as is. Gson and
 * Application are injected into fields after construction and cleared in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.IntegrationAffiliateContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class IntegrationAffiliateModel extends BaseModel implements IntegrationAffiliateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IntegrationAffiliateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> editLinkIntegration(String uid, String linkId, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editLinkIntegration(uid, linkId, body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
