/*
 * Data access for ticket editing with two LinkService calls: editTickets sends a ready okhttp
 * RequestBody for a uid and linkId, and getTicketList reads the detail of that link. Neither
 * builds anything itself. Each takes LinkService from the repository manager and returns the
 * Observable unchanged.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.TicketEditContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class TicketEditModel extends BaseModel implements TicketEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TicketEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> editTickets(String uid, String linkId, RequestBody body) {
        // The body goes out as given, so the caller must encode every edited field in it first.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editServices(uid, linkId, body);
    }

    @Override
    public Observable<BaseLinkBody<LinkDetail>> getTicketList(String uid, String linkId) {
        // The whole LinkDetail is returned, the same call TicketsEditModel makes, and picking the
        // tickets out of it is left to the caller.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkDetail(uid, linkId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
