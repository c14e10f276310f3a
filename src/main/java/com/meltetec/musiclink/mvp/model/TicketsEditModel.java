/*
 * Data access for viewing and removing a ticket link: getTicketsDetail reads a link's detail and
 * deleteLink removes it. Both go through LinkService from the repository manager, with uid and
 * linkId passed unchanged. The Observables come back as the service returns them, and the injected
 * Gson and Application, which neither call uses, are cleared in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.TicketsEditContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class TicketsEditModel extends BaseModel implements TicketsEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TicketsEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseLinkBody<LinkDetail>> getTicketsDetail(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkDetail(uid, linkId);
    }

    @Override
    public Observable<BaseResponse> deleteLink(String uid, String linkId) {
        // BaseResponse is used here without a type parameter, so the reply is read with no typed
        // payload.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).deleteLink(uid, linkId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
