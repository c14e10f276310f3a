/*
 * Backs the YouTube editor of a link. editLinkYoutube forwards the on/off state and the video URL
 * to LinkService as form fields and returns the call's Observable without mapping it.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.YoutubeEditContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity-scoped model for the YouTube video of a link.
 */
@ActivityScope
public class YoutubeEditModel extends BaseModel implements YoutubeEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public YoutubeEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * state is the on/off state of the video (1 shown, 0 hidden), url its URL.
     */
    @Override
    public Observable<BaseResponse> editLinkYoutube(String uid, String linkId, int state, String url) {
        // Retrofit leaves out a null @Field, so a call with url null sends only the state field.
        // For example, state 0 and url null posts just state=0.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).editLinkYoutube(uid, linkId, state, url);
    }

    @Override
    public void onDestroy() {
        // Once this has run, mGson and mApplication are null, so nothing may use them after the
        // scope has ended.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
