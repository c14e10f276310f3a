/*
 * Fragment-scoped model exposing getDeviceAnalysis, which obtains the CommonService Retrofit
 * interface from the repository manager and returns its call for a user id and a link id, typed as
 * a BaseResponse wrapping DeviceAnlResp. onDestroy runs the base teardown and then nulls the
 * injected Gson and Application.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.DeviceContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.DeviceAnlResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class DeviceModel extends BaseModel implements DeviceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DeviceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<DeviceAnlResp>> getDeviceAnalysis(String uid, String linkId) {
        // Both ids are passed through unchanged, uid first; the request is sent only when the
        // returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDeviceAnalysis(uid, linkId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
