package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.SocialUnlockEditContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * This is a Model class. It can be used to get data from a cloud,
 * cache or retrieved locally from db. It depends on the automatically
 * generated BaseModel, on top of which it delegates the acquisition
 * of instances of various modules (such as retrofit services,
 * cache, SharedPreferences, and database)
 * Model lifespan should always correspond to the activity
 */
@ActivityScope
public class SocialUnlockEditModel extends BaseModel implements SocialUnlockEditContract.Model {

    /**
     * Both fields are injected after construction, so they are null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SocialUnlockEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseLinkBody<LinkDetail>> getUnlockDetail(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkDetail(uid, linkId);
    }

    @Override
    public Observable<BaseResponse> deleteLink(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).deleteLink(uid, linkId);
    }

    /**
     * The base cleanup runs before the fields are cleared. Reads after this point see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
