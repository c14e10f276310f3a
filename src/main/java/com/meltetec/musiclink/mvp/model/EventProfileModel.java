/*
 * Data layer for the event profile screen. Each method asks the repository manager for LinkService
 * and returns that service's Observable unchanged, so the caller subscribes and handles errors.
 * Gson and Application are set by field injection after the constructor runs. Both are cleared in
 * onDestroy, so neither may be used after it.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.EventProfileContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class EventProfileModel extends BaseModel implements EventProfileContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EventProfileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> deleteLink(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).deleteLink(uid, linkId);
    }

    @Override
    public Observable<BaseLinkBody<LinkDetail>> getEventDetail(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkDetail(uid, linkId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
