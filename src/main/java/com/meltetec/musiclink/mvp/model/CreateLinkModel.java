/*
 * Data layer for creating and editing a music link. It lists supported platforms, checks or
 * rechecks a pasted link, and fetches data from one platform. It also creates a link, adds a
 * custom platform, deletes a platform, loads and updates a link's body, and fetches an upload
 * token. Every method obtains LinkService or CommonService from the injected repository manager
 * and returns that Observable without transforming it. Request bodies arrive as prebuilt okhttp
 * RequestBody objects, so the caller decides their content and media type. Gson and Application
 * are field-injected and nulled in onDestroy; no request method reads them.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.CreateLinkContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.model.entity.SupportPlatformResp;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CreateLinkModel extends BaseModel implements CreateLinkContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CreateLinkModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<SupportPlatformResp>> getPlatforms(String uid) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getPlatforms(uid);
    }

    @Override
    public Observable<BaseResponse<PlatformBean>> checkLink(String uid, String link) {
        // Takes the same arguments and returns the same PlatformBean type as recheckLink; the two
        // differ only in which LinkService method is called.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).checkLink(uid, link);
    }

    @Override
    public Observable<BaseResponse<PlatformBean>> recheckLink(String uid, String link) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).recheckLink(uid, link);
    }

    @Override
    public Observable<BaseResponse<PlatformBean>> fetchDataFromPlatform(String uid, String platform, RequestBody body) {
        // The platform name is passed as its own argument next to the prebuilt body, and neither
        // is inspected here.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).fetchDataFromPlatform(uid, platform, body);
    }

    @Override
    public Observable<BaseResponse<LinkBean>> createLink(String uid, RequestBody body) {
        // The returned LinkBean is whatever the server answers; this model keeps no copy of it.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).createLink(uid, body);
    }

    @Override
    public Observable<BaseResponse> addCustomPlatform(String uid, String name, String icon) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).addCustomPlatform(uid, name, icon);
    }

    @Override
    public Observable<BaseResponse<QiNiuBean>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    /**
     * The id is sent together with the platform type to identify which platform to delete.
     */
    @Override
    public Observable<BaseResponse> deletePlatform(String uid, String platform, int type, String id) {
        // platform and id are both Strings and go by position, so swapping them would compile but
        // target the wrong entry.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).deletePlatform(uid, platform, type, id);
    }

    @Override
    public Observable<BaseLinkBody<LinkDetail>> getMusicBody(String uid, String linkId) {
        // The interface name getMusicBody differs from the service method getLinkBody. The result
        // is wrapped in BaseLinkBody, not the BaseResponse used by every other method here.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkBody(uid, linkId);
    }

    @Override
    public Observable<BaseResponse> updateMusicInfo(String uid, String linkId, RequestBody body) {
        // Forwards to LinkService.updateLink, which has a different name from this interface
        // method. Search for both names when tracing callers.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).updateLink(uid, linkId, body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields stay null after this, since nothing here injects them again.
        mGson = null;
        mApplication = null;
    }
}
