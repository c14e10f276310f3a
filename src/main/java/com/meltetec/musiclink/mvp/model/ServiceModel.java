/*
 * Fetches a list of ServiceAnalysisBean items for one link through CommonService and returns the
 * service's Observable without change. The repository manager reaches the inherited field through
 * the constructor. Gson and Application are set on fields afterwards and nulled in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.ServiceContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.ServiceAnalysisBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment scope keeps one ServiceModel per fragment-scoped component.
 */
@FragmentScope
public class ServiceModel extends BaseModel implements ServiceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<ServiceAnalysisBean>>> getServiceData(String uid, String linkId) {
        // Returns a list per uid and linkId; both strings are passed unchecked.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getServiceData(uid, linkId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both injected fields are null once this runs, after the base-class cleanup.
        this.mGson = null;
        this.mApplication = null;
    }
}
