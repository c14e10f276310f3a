/*
 * Serves the tickets analytics screen. getTicketsAnalysisData hands uid and linkId to the
 * CommonService Retrofit proxy that the repository manager supplies, and returns that Observable
 * unchanged, so no request is sent until the presenter subscribes. Dagger builds the model with
 * the manager first and then fills the two @Inject fields. onDestroy clears those fields when the
 * fragment scope ends.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.TicketsContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.EventBean;

import java.util.List;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fragment-scoped model for the ticket analytics of a tickets link.
 */
@FragmentScope
public class TicketsModel extends BaseModel implements TicketsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TicketsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<EventBean>>> getTicketsAnalysisData(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTicketsAnalysisData(uid, linkId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
