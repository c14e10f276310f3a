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
    public Observable<BaseResponse<AccountInfo>> getUserInfo(String token) {
        // The token is passed unchanged to UserService. The call only runs when the Observable is
        // subscribed.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(token);
    }

    @Override
    public Observable<BaseResponse<AccountInfo>> refreshToken(String refreshToken) {
        // Exchanges a refresh token through the same UserService and returns the same AccountInfo
        // response type as getUserInfo.
        return mRepositoryManager.obtainRetrofitService(UserService.class).refreshToken(refreshToken);
    }

    @Override
    public Observable<BaseResponse<ReviewModel>> getReviewInfo(String token, String userId) {
        // Review info comes from CommonService rather than UserService, keyed by the token and the
        // user id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getReviewInfo(token, userId);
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
