/*
 * Data layer for editing or deleting one button on a link page and for fetching an upload token.
 * Each request method obtains a Retrofit service from the injected repository manager and returns
 * that service's Observable unchanged, with no mapping, caching or error handling added here. The
 * Gson and Application fields are set by field injection after the constructor runs and are
 * cleared in onDestroy; none of the request methods reads them.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.ButtonEditContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ButtonEditModel extends BaseModel implements ButtonEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ButtonEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nothing in this class injects these fields again, so both stay null after this call.
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse> editArtistButton(String uid, String linkId, int buttonId, String link, String title, String icon, String bgColor, String textColor) {
        // All eight values go to LinkService.editArtistButton by position, so swapping two String
        // parameters would still compile but send the wrong values.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editArtistButton(uid, linkId, buttonId, link, title, icon, bgColor, textColor);
    }

    @Override
    public Observable<BaseResponse> deleteArtistButton(String uid, String linkId, int buttonId) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).deleteArtistButton(uid, linkId, buttonId);
    }

    @Override
    public Observable<BaseResponse<QiNiuBean>> getQiNiuToken() {
        // The token comes from CommonService, not LinkService, and is returned as delivered.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }
}
