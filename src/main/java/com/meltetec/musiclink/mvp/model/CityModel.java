/*
 * Fragment-scoped data layer that fetches location data for one link, unlike the activity-scoped
 * models beside it. getLocationData obtains CommonService from the injected repository manager and
 * returns its Observable unchanged. Gson and Application are field-injected and cleared in
 * onDestroy, and the request method never reads them.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.CityContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LocationResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CityModel extends BaseModel implements CityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Both fields are null from here on, because nothing in this class sets them again.
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<LocationResp>> getLocationData(String uid, String linkId) {
        // The user id and link id are forwarded in that order; the response body is typed as
        // LocationResp.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLocationData(uid, linkId);
    }
}
