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

/**
 * Activity-scoped model for editing link covers, covering standard, unlock and pre-save variants
 * plus the sample check and the upload token.
 */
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
        // Injected fields are cleared on destroy, so no request method should run after it.
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse> editLinkCover(String userId, String linkId, String coverId, int type, String title, String channel, String image, String url) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editLinkCover(userId, linkId, coverId, type, title, channel, image, url);
    }

    @Override
    public Observable<BaseResponse<QiNiuBean>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    /**
     * Returns a string map from the server; the integer flag is forwarded untouched alongside the
     * email.
     */
    @Override
    public Observable<BaseResponse<Map<String, String>>> checkSample(String userId, String linkId, String coverId, int type, String title, String email, int emailVerification) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).checkSample(userId, linkId, coverId, type, title, email, emailVerification);
    }

    /**
     * Unlike the other cover edits, this call takes no type and no url.
     */
    @Override
    public Observable<BaseResponse> editUnlockCover(String id, String linkId, String coverId, String title, String channel, String image) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editUnlockCover(id, linkId, coverId, title, channel, image);
    }

    /**
     * Takes the same arguments as editLinkCover plus a release date string, which is passed
     * through unparsed.
     */
    @Override
    public Observable<BaseResponse> editPreSaveCover(String userId, String linkId, String coverId, int type, String title, String channel, String image, String url, String releaseDate) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editPreSaveCover(userId, linkId, coverId, type, title, channel, image, url, releaseDate);
    }
}
