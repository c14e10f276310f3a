/*
 * Data layer for the icon library screen. It sends every request through CommonService from the
 * repository manager and returns the Observable without mapping it. Three calls are offered: a
 * paged icon list, an icon upload with its fields, and a QiNiu token request. The methods share no
 * state and may be called in any order. Gson and Application are injected into fields after
 * construction and set to null in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.IconLibraryContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.IconsWrapper;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class IconLibraryModel extends BaseModel implements IconLibraryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IconLibraryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The page and size values go to CommonService unchanged, with no range check on either.
     */
    @Override
    public Observable<BaseResponse<IconsWrapper>> getIconList(String uid, int page, String type, int size) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getIconList(uid, page, type, size);
    }

    /**
     * Sends the uid and the icon's image, title, link and subtype to CommonService as given, with
     * no checks here.
     */
    @Override
    public Observable<BaseResponse> uploadIcon(String uid, String image, String title, String link, int subtype) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadIcon(uid, image, title, link, subtype);
    }

    @Override
    public Observable<BaseResponse<QiNiuBean>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the fields are cleared, so both are still set while the base
        // cleanup runs.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
