package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.EventContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Activity-scoped model for the event create, read and update flows.
 */
@ActivityScope
public class EventModel extends BaseModel implements EventContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EventModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> searchEventInfo(String pageId, String link, String country) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).searchEventInfo(pageId, link, country);
    }

    @Override
    public Observable<BaseResponse<LinkBean>> createEvent(String id, RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).createLink(id, params);
    }

    @Override
    public Observable<BaseLinkBody<LinkDetail>> getEventBody(String pageId, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkBody(pageId, linkId);
    }

    @Override
    public Observable<BaseResponse> updateEventInfo(String pageId, String id, RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).updateLink(pageId, id, params);
    }

    /**
     * Clears the references once the scope ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
