/*
 * Model for a screen listing links under a domain. It keeps no data of its own and forwards each
 * request to the LinkService Retrofit interface taken from the repository manager given to the
 * constructor. Gson and Application are field-injected after construction and cleared in
 * onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.AppliedLinksContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinksResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AppliedLinksModel extends BaseModel implements AppliedLinksContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AppliedLinksModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Passes all four arguments through in the same order and returns the service's Observable as
     * it is, adding no threading, caching or error handling.
     */
    @Override
    public Observable<BaseResponse<LinksResp>> getLinksUnderDomain(String uid,int domainId,String domain,int page) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinksUnderDomain(uid,domainId,domain,page);
    }

    /**
     * Nulls the injected fields after the base cleanup so the model no longer holds the Gson or
     * Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
