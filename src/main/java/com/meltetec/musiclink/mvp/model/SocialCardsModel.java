package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.SocialCardsContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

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
public class SocialCardsModel extends BaseModel implements SocialCardsContract.Model {

    /**
     * Injected after the constructor runs, so both fields are still null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SocialCardsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Each call resolves the service through the repository manager instead of caching it in a
     * field, so nothing here outlives onDestroy.
     */
    @Override
    public Observable<BaseResponse<QiNiuBean>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    @Override
    public Observable<BaseResponse> editLinkSocialCards(String uid, String linkId, String title, String image, String desc) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editLinkSocialCards(uid, linkId, title, image, desc);
    }

    /**
     * Fields are cleared after the base cleanup. Any call that reads mGson or mApplication after
     * this point sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
