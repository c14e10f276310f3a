package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.SocialUnlockContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * This is a Model class. It can be used to get data from a cloud,
 * cache or retrieved locally from db. It depends on the automatically
 * generated BaseModel, on top of which it delegates the acquisition
 * of instances of various modules (such as retrofit services,
 * cache, SharedPreferences, and database)
 * Model lifespan should always correspond to the activity
 */
@ActivityScope
public class SocialUnlockModel extends BaseModel implements SocialUnlockContract.Model {

    /**
     * Injected after the constructor runs, so both fields are null during construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SocialUnlockModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<LinkBean>> createSocialUnlock(String uid, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).createLink(uid, body);
    }

    @Override
    public Observable<BaseResponse<PlatformBean>> checkSocial(String uid, String url) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).checkSocial(uid, url);
    }

    @Override
    public Observable<BaseLinkBody<LinkDetail>> getUnlockBody(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkBody(uid, linkId);
    }

    @Override
    public Observable<BaseResponse> updateSocialUnlock(String uid, String linkId, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).updateLink(uid, linkId, body);
    }

    /**
     * Fields are cleared after the base cleanup. Any use after onDestroy sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
