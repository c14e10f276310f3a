/*
 * Loads a sorted, paged list of a user's links and uploads review info for a platform and version.
 * Link listing goes through LinkService, while review upload goes through CommonService; both
 * services are fetched from the repository manager on each call. Each method returns the service
 * Observable unsubscribed.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.LinksContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinksResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class LinksModel extends BaseModel implements LinksContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LinksModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<LinksResp>> getLinks(String uid, String sort, int page, int part) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class)
                .getLinks(uid, sort, page, part);
    }

    @Override
    public Observable<BaseResponse> uploadReviewInfo(String uid, String platform, String version) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .uploadReviewInfo(uid, platform, version);
    }

    /**
     * Releases the injected Gson and Application at the end of the fragment scope. Both fields are
     * null after this call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
