/*
 * Fragment-scoped data for a link's overview figures. getOverviewData forwards the uid, the link
 * id, a day count and a type string to CommonService. It returns the response as an untyped Map
 * from String to Object. Gson and Application are field-injected and released in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.PreSaveOverviewContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class PreSaveOverviewModel extends BaseModel implements PreSaveOverviewContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PreSaveOverviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Map<String, Object>>> getOverviewData(String uid, String linkId, int days, String type) {
        // days and type go through unchecked, and the untyped Map leaves reading and casting each
        // value to the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOverviewData(uid, linkId, days, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
