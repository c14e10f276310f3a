/*
 * Data layer for the Google tag screen, backed by UserService from the repository manager. Both
 * methods pass their arguments through and return the service's Observable unchanged. Gson and
 * Application arrive by field injection after construction and are set to null in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.GoogleAnalyticsContract;
import com.meltetec.musiclink.mvp.model.api.service.UserService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.GoogleTagBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class GoogleAnalyticsModel extends BaseModel implements GoogleAnalyticsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GoogleAnalyticsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Map<String, List<GoogleTagBean>>>> getGoogleTags(String uid) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getGoogleTags(uid);
    }

    @Override
    public Observable<BaseResponse> editGoogleTags(String uid, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).editGoogleTags(uid, body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
