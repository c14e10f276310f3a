/*
 * Fetches location data for one link through CommonService and returns the service's Observable
 * untouched. The repository manager comes in through the constructor. Gson and Application are set
 * on the fields afterwards and nulled again in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.RegionContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LocationResp;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fragment scope ties one instance to each fragment-scoped component rather than to an activity.
 */
@FragmentScope
public class RegionModel extends BaseModel implements RegionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<LocationResp>> getLocationData(String uid, String linkId) {
        // Both uid and linkId go straight to the service; no defaulting happens here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLocationData(uid, linkId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both injected fields are null after this, once the base-class cleanup has run.
        this.mGson = null;
        this.mApplication = null;
    }
}
