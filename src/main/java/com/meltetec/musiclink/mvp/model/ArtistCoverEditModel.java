/*
 * Model for editing an artist cover, drawing on two services from the repository manager.
 * LinkService saves the cover's image, name and description, and CommonService supplies a token
 * carried in QiNiuBean. Neither method keeps state or depends on the other, so the caller decides
 * the order of calls.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.ArtistCoverEditContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ArtistCoverEditModel extends BaseModel implements ArtistCoverEditContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ArtistCoverEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the Gson and Application references after base cleanup; neither service method reads
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    /**
     * Forwards all five arguments unchanged. The result is a bare BaseResponse with no typed
     * payload, so the subscriber can only check the outcome.
     */
    @Override
    public Observable<BaseResponse> editArtistCover(String uid, String linkId, String image, String name, String desc) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editArtistCover(uid, linkId, image, name, desc);
    }

    /**
     * Takes no arguments and uses CommonService rather than LinkService, returning the token
     * wrapped in the typed response.
     */
    @Override
    public Observable<BaseResponse<QiNiuBean>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }
}
