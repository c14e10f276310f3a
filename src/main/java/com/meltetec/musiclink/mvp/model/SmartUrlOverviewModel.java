/*
 * Fetches overview data for a link by passing uid, linkId, a day count and a type string to the
 * CommonService Retrofit interface, and returns that Observable without subscribing. Member
 * injection fills the Gson and Application fields after the constructor runs, and onDestroy sets
 * them to null.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.SmartUrlOverviewContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SmartUrlOverviewModel extends BaseModel implements SmartUrlOverviewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SmartUrlOverviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Map<String,Object>>> getOverviewData(String uid, String linkId, int days, String type) {
        // days and type are passed on unchecked; because the result map holds Object values,
        // callers must cast each entry to the type they expect.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOverviewData(uid,linkId,days,type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
