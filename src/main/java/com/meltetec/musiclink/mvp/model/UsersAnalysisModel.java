/*
 * Serves the paged users list of a link's analytics. Each getUserAnalysisData call fetches exactly
 * one page from CommonService, and the caller keeps the page count. The returned Observable is
 * cold, so nothing is sent until the presenter subscribes, and every new page means a new call and
 * a new subscription.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.UsersAnalysisContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.UserAnalysisResp;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fragment-scoped model for the users list of a link's analytics.
 */
@FragmentScope
public class UsersAnalysisModel extends BaseModel implements UsersAnalysisContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UsersAnalysisModel(IRepositoryManager repositoryManager) {
        // Constructor injection supplies only the repository manager. The @Inject fields are set
        // after this constructor returns, so they are still null while it runs.
        super(repositoryManager);
    }

    /**
     * The int is the page to load (the screen passes its page counter).
     */
    @Override
    public Observable<BaseResponse<UserAnalysisResp>> getUserAnalysisData(String uid, String linkId, int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserAnalysisData(uid, linkId, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
