/*
 * Lists themes one page at a time and applies a chosen theme to a link. Listing goes through
 * CommonService and applying goes through LinkService. Both services are fetched from the
 * inherited repository manager on each call, and their Observables are returned unchanged. Gson
 * and Application are field-injected after construction and set to null in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.SelectThemeContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.ThemeBean;
import com.meltetec.musiclink.mvp.model.entity.ThemesResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SelectThemeModel extends BaseModel implements SelectThemeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectThemeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * type and page are forwarded as given; this model does no paging or bounds checks.
     */
    @Override
    public Observable<BaseResponse<ThemesResp>> getThemeList(String uid, int type, int page, Integer subType) {
        // subType is a boxed Integer, so null is allowed and passed through unchanged to the
        // service.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getThemeList(uid, type, page, subType);
    }

    @Override
    public Observable<BaseResponse<ThemeBean>> applyTheme(String uid, String linkId, int themeId) {
        // themeId is sent as a plain int, and the response carries the applied ThemeBean.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).applyTheme(uid, linkId, themeId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base-class cleanup, both injected fields become null.
        this.mGson = null;
        this.mApplication = null;
    }
}
