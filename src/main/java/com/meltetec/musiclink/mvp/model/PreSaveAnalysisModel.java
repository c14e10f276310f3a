/*
 * Supplies the data for the pre-save analysis fragment. The model turns a uid and a link id into
 * an RxJava Observable by asking the repository manager for the CommonService Retrofit interface
 * and calling its analysis endpoint. Dagger fills the Gson and Application fields after
 * construction, and onDestroy releases them.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.PreSaveAnalysisContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.PreSaveAnalysisResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class PreSaveAnalysisModel extends BaseModel implements PreSaveAnalysisContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PreSaveAnalysisModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PreSaveAnalysisResp>> getPreSaveAnalysisData(String uid, String linkId) {
        // No request goes out here; work starts only when a caller subscribes to the returned
        // Observable.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPreSaveAnalysisData(uid, linkId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
