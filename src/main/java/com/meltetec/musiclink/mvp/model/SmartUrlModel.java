package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.SmartUrlContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * One instance per activity scope. Every method is a thin pass-through to LinkService, and each
 * request is sent only once its Observable is subscribed.
 */
@ActivityScope
public class SmartUrlModel extends BaseModel implements SmartUrlContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SmartUrlModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<LinkBean>> getLinkBrief(String token, String id) {
        // getLinkBrief returns a BaseResponse wrapping a LinkBean, while getSmartBody uses the
        // BaseLinkBody wrapper with LinkDetail. Callers must unwrap each one differently.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkBrief(token, id);
    }

    @Override
    public Observable<BaseResponse<LinkBean>> createSmartUrl(String token, RequestBody params) {
        // The request body is passed through untouched, so the caller must already have encoded it
        // in the form the endpoint expects.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).createLink(token, params);
    }

    @Override
    public Observable<BaseLinkBody<LinkDetail>> getSmartBody(String token, String id) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkBody(token, id);
    }

    @Override
    public Observable<BaseResponse> updateSmartInfo(String token, String id, RequestBody params) {
        // The id selects the link to update, and params carries the new content in the request
        // body.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).updateLink(token, id, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared on destroy, so any later use of mGson or mApplication sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
