/*
 * Reads a user's domain information and edits a link's URL. These calls go through two different
 * services: getDomainInfo uses DomainService and editLinkUrl uses LinkService. Both return the
 * service Observable unsubscribed, and the model keeps nothing between calls.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.LinkUrlContract;
import com.meltetec.musiclink.mvp.model.api.service.DomainService;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.DomainResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LinkUrlModel extends BaseModel implements LinkUrlContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LinkUrlModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<DomainResp>> getDomainInfo(String uid) {
        return mRepositoryManager.obtainRetrofitService(DomainService.class)
                .getDomainInfo(uid);
    }

    /**
     * All seven arguments are forwarded by position in this exact order. Reordering parameters
     * here or in the service signature would silently send, for example, a domain string where the
     * shortcode belongs, or swap domainId with subdomain, since both are ints.
     */
    @Override
    public Observable<BaseResponse> editLinkUrl(String uid, String linkId, String shortcode, String domain, int domainId, String record, int subdomain) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class)
                .editLinkUrl(uid, linkId, shortcode, domain, domainId, record, subdomain);
    }

    /**
     * Releases the injected references when the activity scope ends. mGson and mApplication must
     * not be read afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
