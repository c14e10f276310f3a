/*
 * Requests one page of a theme list for a user. It delegates to the repository manager's
 * CommonService and returns the Observable without subscribing. Type, page and subType are
 * forwarded untouched, and the model adds no filtering or defaults.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.LinkTypeThemeListContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.ThemesResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class LinkTypeThemeListModel extends BaseModel implements LinkTypeThemeListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LinkTypeThemeListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected Gson and Application references at the end of the fragment scope. Do not
     * use them after this call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ThemesResp>> getThemeList(String uid, int type, int page, Integer subType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getThemeList(uid, type, page, subType);
    }
}
