/*
 * Gives the smart-URL screen four link requests on the LinkService Retrofit interface. It can
 * fetch a link's brief, create a link from a RequestBody, fetch a link's body and update a link.
 * Each method fetches the service from the repository manager and returns its Observable without
 * subscribing. Brief and create return BaseResponse wrapping LinkBean, body returns BaseLinkBody
 * wrapping LinkDetail, and update returns a plain BaseResponse. Member injection sets the Gson and
 * Application fields after construction, and onDestroy clears them.
 */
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
    public Observable<BaseResponse<LinkBean>> getLinkBrief(String uid, String linkId) {
        // uid and linkId are forwarded in the same order to getLinkBrief.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkBrief(uid, linkId);
    }

    @Override
    public Observable<BaseResponse<LinkBean>> createSmartUrl(String uid, RequestBody body) {
        // Creation takes no linkId; the service's createLink receives only uid and the caller's
        // body.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).createLink(uid, body);
    }

    @Override
    public Observable<BaseLinkBody<LinkDetail>> getSmartBody(String uid, String linkId) {
        // getSmartBody maps to the service's getLinkBody, which returns the same
        // BaseLinkBody<LinkDetail> type that SmartEditModel gets from getLinkDetail.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkBody(uid, linkId);
    }

    @Override
    public Observable<BaseResponse> updateSmartInfo(String uid, String linkId, RequestBody body) {
        // The linkId selects the link to update, and body carries the new content in the request
        // body.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).updateLink(uid, linkId, body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
