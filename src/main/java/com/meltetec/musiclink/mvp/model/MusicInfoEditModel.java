/*
 * Backs the music info editing screen with two LinkService requests. editMusicInfo uploads a
 * prepared body for a link, and getMusicInfo fetches platform entries as a string-keyed map.
 * Nothing is cached or transformed, so failures and empty maps reach the presenter as emitted.
 * onDestroy clears the injected Gson and Application.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.MusicInfoEditContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * An activity-scoped model whose calls pass the uid, link id and request body straight through to
 * LinkService.
 */
@ActivityScope
public class MusicInfoEditModel extends BaseModel implements MusicInfoEditContract.Model {

	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public MusicInfoEditModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<BaseResponse> editMusicInfo(String uid, String linkId, RequestBody body) {
		// The body is sent as the caller built it. Its content type and encoding are fixed before
		// it reaches this model.
		return mRepositoryManager.obtainRetrofitService(LinkService.class).editService(uid, linkId, body);
	}

	@Override
	public Observable<BaseResponse<Map<String, PlatformBean>>> getMusicInfo(String uid, String linkId, int part, int platformId) {
		// part and platformId go through as ints with no range check. The emitted map holds one
		// PlatformBean per key the response contains.
		return mRepositoryManager.obtainRetrofitService(LinkService.class).getServiceInfo(uid, linkId, part, platformId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared after the base cleanup, so these fields are null once the screen's model is
		// destroyed.
		this.mGson = null;
		this.mApplication = null;
	}
}
