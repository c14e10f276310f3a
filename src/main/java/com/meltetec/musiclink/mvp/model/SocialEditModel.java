package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.SocialEditContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.model.entity.SocialWrapper;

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
public class SocialEditModel extends BaseModel implements SocialEditContract.Model {

    /**
     * Both fields are injected after construction, so they are null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SocialEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> editLinkSocial(String uid, String linkId, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editLinkSocial(uid, linkId, body);
    }

    @Override
    public Observable<BaseResponse<SocialWrapper>> getSocials(String uid, int page, int type, int size) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getSocials(uid, page, type, size);
    }

    /**
     * Obtains CommonService rather than LinkService, unlike the other calls in this model.
     */
    @Override
    public Observable<BaseResponse<QiNiuBean>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    /**
     * Runs the base cleanup first, then drops the references. Later reads of the fields return
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
