package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.SplashContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.api.service.UserService;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.ReviewModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Scoped to the activity. All three calls go through Retrofit services obtained from the
 * repository manager each time.
 */
@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<AccountInfo>> getUserInfo(String uid) {
        // The uid is passed unchanged to UserService. The call only runs when the Observable is
        // subscribed.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(uid);
    }

    @Override
    public Observable<BaseResponse<AccountInfo>> refreshToken(String uid) {
        // Refreshes the token of uid through the same UserService and returns the same AccountInfo
        // response type as getUserInfo.
        return mRepositoryManager.obtainRetrofitService(UserService.class).refreshToken(uid);
    }

    @Override
    public Observable<BaseResponse<ReviewModel>> getReviewInfo(String platform, String version) {
        // Review info comes from CommonService rather than UserService, keyed by the platform and
        // the app version.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getReviewInfo(platform, version);
    }

    /**
     * Releases Gson and the Application after the base teardown. Any call that reads these fields
     * afterwards sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
