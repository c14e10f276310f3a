/*
 * Gives the purchase flow two backend calls: one checks a payment receipt and one refreshes a
 * user's token. Each method fetches a service interface from the inherited repository manager and
 * returns that service's Observable unchanged. No mapping or error handling happens here. Gson and
 * Application arrive by field injection after the constructor runs, and onDestroy clears them.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.PurchaseContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.api.service.UserService;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PurchaseModel extends BaseModel implements PurchaseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PurchaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Forwards every argument unchanged to the backend; source is passed as a raw int with
     * no range check here.
     */
    @Override
    public Observable<BaseResponse> backendVerifyPayment(String uid, String receipt, String signature, String env, int source) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .backendVerifyPayment(uid, receipt, signature, env, source);
    }

    @Override
    public Observable<BaseResponse<AccountInfo>> refreshToken(String uid) {
        // Goes through UserService, while the payment check uses CommonService; the uid is sent as
        // given.
        return mRepositoryManager.obtainRetrofitService(UserService.class).refreshToken(uid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base-class cleanup. From here on both injected fields are null, so any
        // later read of them gets null.
        this.mGson = null;
        this.mApplication = null;
    }
}
