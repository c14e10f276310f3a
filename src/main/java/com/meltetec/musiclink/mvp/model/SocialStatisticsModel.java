package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.SocialStatisticsContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.SocialBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * This is a Model class. It can be used to get data from a cloud,
 * cache or retrieved locally from db. It depends on the automatically
 * generated BaseModel, on top of which it delegates the acquisition
 * of instances of various modules (such as retrofit services,
 * cache, SharedPreferences, and database)
 * Model lifespan should always correspond to the fragment
 */
@FragmentScope
public class SocialStatisticsModel extends BaseModel implements SocialStatisticsContract.Model {

    /**
     * Injected after the constructor, so these fields are null during construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SocialStatisticsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Fields are cleared after the base cleanup. Any call made after onDestroy that reads them
     * sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<SocialBean>>> getSocialStatistics(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSocialStatistics(uid, linkId);
    }
}
