/*
 * Activity-scoped model whose four requests all go through the LinkService Retrofit interface
 * taken from the repository manager. searchEventInfo returns the raw response body rather than a
 * parsed object. createEvent and updateEventInfo send caller-built request bodies to createLink
 * and updateLink. getEventBody reads a link through getLinkBody, wrapped in BaseLinkBody instead
 * of BaseResponse. Injected Gson and Application are nulled on destroy.
 */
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
    public Observable<ResponseBody> searchEventInfo(String uid, String platform, String keyword) {
        // Yields an unparsed OkHttp ResponseBody, so the subscriber has to read, decode and close
        // it itself.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).searchEventInfo(uid, platform, keyword);
    }

    @Override
    public Observable<BaseResponse<LinkBean>> createEvent(String uid, RequestBody body) {
        // Creation goes to the createLink endpoint and returns a BaseResponse carrying the new
        // LinkBean.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).createLink(uid, body);
    }

    @Override
    public Observable<BaseLinkBody<LinkDetail>> getEventBody(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkBody(uid, linkId);
    }

    @Override
    public Observable<BaseResponse> updateEventInfo(String uid, String linkId, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).updateLink(uid, linkId, body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
