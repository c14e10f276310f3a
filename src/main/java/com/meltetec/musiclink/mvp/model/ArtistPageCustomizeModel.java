/*
 * Model for customizing an artist page, with a single read call that asks LinkService for a link's
 * detail by user and link id. Gson and Application are set by field injection after construction
 * and nulled in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.ArtistPageCustomizeContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ArtistPageCustomizeModel extends BaseModel implements ArtistPageCustomizeContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ArtistPageCustomizeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the injected references after base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    /**
     * Calls the service's getArtistDetail endpoint rather than the getLinkDetail used by other
     * models, though both yield BaseLinkBody<LinkDetail>.
     */
    @Override
    public Observable<BaseLinkBody<LinkDetail>> getArtistDetail(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getArtistDetail(uid, linkId);
    }
}
