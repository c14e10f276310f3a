/*
 * Model for the button list on an artist page. It reads a link's detail and sends a new button
 * order, both through LinkService from the repository manager. The order travels as a ready-built
 * OkHttp RequestBody, so the caller picks its encoding and this class serializes nothing itself,
 * even though it holds a Gson.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.ArtistPageButtonListContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ArtistPageButtonListModel extends BaseModel implements ArtistPageButtonListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ArtistPageButtonListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The result comes wrapped in BaseLinkBody rather than BaseResponse, matching the service
     * signature for link detail.
     */
    @Override
    public Observable<BaseLinkBody<LinkDetail>> getLinkDetail(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkDetail(uid, linkId);
    }

    /**
     * Sends the body untouched, so an empty or malformed body reaches the server unchanged; only a
     * bare BaseResponse comes back.
     */
    @Override
    public Observable<BaseResponse> sortArtistButton(String uid, String linkId, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).sortArtistButton(uid, linkId, body);
    }

    /**
     * Clears the injected fields after base cleanup; neither network method depends on them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
