/*
 * Model behind an artist page, offering three LinkService calls keyed by user and link id: the
 * link's detail, the preview HTML as a raw OkHttp ResponseBody, and deletion of the link. It only
 * forwards calls and caches nothing, so a delete leaves earlier detail results unchanged for
 * whoever holds them.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.ArtistPageContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class ArtistPageModel extends BaseModel implements ArtistPageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ArtistPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Returns the detail wrapped in BaseLinkBody, the same shape the button-list model gets from
     * the same endpoint.
     */
    @Override
    public Observable<BaseLinkBody<LinkDetail>> getLinkDetail(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkDetail(uid, linkId);
    }

    /**
     * Returns the body unparsed and outside the BaseResponse wrapper, so the subscriber must read
     * the HTML itself and close the body.
     */
    @Override
    public Observable<ResponseBody> getPreviewHtmlCode(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getPreviewHtmlCode(uid, linkId);
    }

    /**
     * The result of the delete arrives only as a bare BaseResponse, and any success check is left
     * to the subscriber.
     */
    @Override
    public Observable<BaseResponse> deleteLink(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).deleteLink(uid,linkId);
    }

    /**
     * Clears Gson and Application after base cleanup; none of the three calls reads them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
