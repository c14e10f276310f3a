/*
 * Runs a paged keyword search over a user's links. It delegates to the repository manager's
 * LinkService and hands back that Observable unsubscribed, leaving threading and timing to the
 * caller.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.LinkSearchContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinksResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LinkSearchModel extends BaseModel implements LinkSearchContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LinkSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<LinksResp>> searchLinks(String uid, String keyword, int page) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class)
                .searchLinks(uid, keyword, page);
    }

    /**
     * Releases the injected references when the model's scope ends. mGson and mApplication must
     * not be used after this call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
