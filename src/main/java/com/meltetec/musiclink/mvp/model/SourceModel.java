/*
 * Data access for the source data: getSourceData fetches CommonService from the repository manager
 * and returns its Observable of BaseResponse wrapping SourceResp, with no threading or error
 * handling added. The injected Gson and Application are not used by the request and are set to
 * null in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.SourceContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.SourceResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SourceModel extends BaseModel implements SourceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SourceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Passes uid and linkId unchanged to CommonService. No request goes out until the
     * returned Observable is subscribed.
     */
    @Override
    public Observable<BaseResponse<SourceResp>> getSourceData(String uid, String linkId) {
        // The service is looked up through mRepositoryManager on every call instead of being
        // stored in a field.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSourceData(uid, linkId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
