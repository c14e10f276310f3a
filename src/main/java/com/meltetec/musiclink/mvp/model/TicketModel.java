/*
 * Data access for creating and updating ticket links through LinkService: a keyword search for
 * events, link creation from a RequestBody, reading a link body and updating a link. Each method
 * takes LinkService from the repository manager and returns its Observable unchanged. Parsing,
 * threading and error handling therefore fall to the subscriber.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.TicketContract;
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
public class TicketModel extends BaseModel implements TicketContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TicketModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> searchTicketInfo(String uid, String keyword) {
        // The source argument is fixed to "bandsintown", and this is the only call here returning
        // a raw ResponseBody, so the subscriber must parse the reply itself.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).searchEventInfo(uid, "bandsintown", keyword);
    }

    @Override
    public Observable<BaseResponse<LinkBean>> createTicket(String uid, RequestBody body) {
        // createLink is a general call and nothing ticket-specific is added here, so all ticket
        // fields must already be in the body.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).createLink(uid, body);
    }

    @Override
    public Observable<BaseLinkBody<LinkDetail>> getTicketsBody(String uid, String linkId) {
        // Reads through getLinkBody, whereas TicketEditModel and TicketsEditModel use
        // getLinkDetail.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkBody(uid, linkId);
    }

    @Override
    public Observable<BaseResponse> updateTicketsInfo(String uid, String linkId, RequestBody body) {
        // Updates the ticket through the general updateLink endpoint, with the linkId and body
        // passed on unchanged.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).updateLink(uid, linkId, body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
