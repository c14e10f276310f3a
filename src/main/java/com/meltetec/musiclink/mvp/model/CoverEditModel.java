/*
 * Data layer for editing a link's cover in three variants (plain, unlock and pre-save), for
 * checking a sample, and for fetching an upload token. Each method obtains LinkService or
 * CommonService from the injected repository manager and returns that service's Observable
 * untouched, so errors and threading are left to the subscriber. Gson and Application are
 * field-injected after construction and nulled in onDestroy, and no request method reads them.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.CoverEditContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CoverEditModel extends BaseModel implements CoverEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CoverEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        // Both fields stay null after this call, since this class never injects them again.
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse> editLinkCover(String uid, String linkId, String cover, int coverType, String title, String desc, String sample, String youtube) {
        // coverType is the only int. The six Strings go to LinkService.editLinkCover by position,
        // so swapping two of them would compile but send wrong values.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editLinkCover(uid, linkId, cover, coverType, title, desc, sample, youtube);
    }

    @Override
    public Observable<BaseResponse<QiNiuBean>> getQiNiuToken() {
        // Fetched from CommonService, the same call the other editing models make.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    /**
     * Returns a string map from the server; the integer part is forwarded untouched alongside the
     * url.
     */
    @Override
    public Observable<BaseResponse<Map<String, String>>> checkSample(String uid, String linkId, String sample, int type, String platform, String url, int part) {
        // sample, platform and url are all Strings, and type and part are both ints, so the
        // compiler cannot catch a swapped pair; the order must match the service method's
        // parameters.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).checkSample(uid, linkId, sample, type, platform, url, part);
    }

    /**
     * Unlike the other cover edits, this call takes no coverType and no youtube.
     */
    @Override
    public Observable<BaseResponse> editUnlockCover(String uid, String linkId, String cover, String title, String desc, String sample) {
        // The five Strings after uid keep the same relative order as in editLinkCover, minus the
        // two omitted values.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editUnlockCover(uid, linkId, cover, title, desc, sample);
    }

    /**
     * Takes the same arguments as editLinkCover plus the pre-save message text, which is passed
     * through unchanged.
     */
    @Override
    public Observable<BaseResponse> editPreSaveCover(String uid, String linkId, String cover, int coverType, String title, String desc, String sample, String youtube, String text) {
        // text is passed last, after youtube, and the eight arguments before it keep
        // editLinkCover's order.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editPreSaveCover(uid, linkId, cover, coverType, title, desc, sample, youtube, text);
    }
}
