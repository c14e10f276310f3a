/*
 * Fetches one link's detail and deletes a link for a user. Each method asks the repository manager
 * for LinkService and returns that service's Observable without subscribing, so the caller picks
 * the threading and when the request runs. The model keeps no request state between calls.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.LinkEditContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LinkEditModel extends BaseModel implements LinkEditContract.Model {
    /**
     * Package-private so the members injector in this package can assign it once the constructor
     * has run. It is therefore null inside the constructor, and null again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LinkEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseLinkBody<LinkDetail>> getMusicDetail(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class)
                .getLinkDetail(uid, linkId);
    }

    @Override
    public Observable<BaseResponse> deleteLink(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class)
                .deleteLink(uid, linkId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
