/*
 * Loads and deletes a single link through the LinkService Retrofit interface. Both methods take
 * uid and linkId and hand back the service's Observable without subscribing. The detail call
 * returns a BaseLinkBody wrapping LinkDetail, while the delete call returns a plain BaseResponse.
 * The Gson and Application fields come from member injection after construction and are nulled in
 * onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.SmartEditContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SmartEditModel extends BaseModel implements SmartEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SmartEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseLinkBody<LinkDetail>> getSmartDetail(String uid, String linkId) {
        // getSmartDetail forwards to the service's getLinkDetail and leaves the result in its
        // BaseLinkBody wrapper.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkDetail(uid,linkId);
    }

    @Override
    public Observable<BaseResponse> deleteLink(String uid, String linkId) {
        // The Observable is returned without being subscribed, so the delete request is left for
        // the caller to start.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).deleteLink(uid,linkId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
