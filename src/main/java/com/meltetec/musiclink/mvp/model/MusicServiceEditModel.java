/*
 * Sends music service edits for a link through LinkService, using one method for the normal case
 * and another for the pre-save case. Both take the same uid, link id and request body. Both return
 * the service Observable unchanged, so errors surface to the subscriber as emitted. The injected
 * Gson and Application are dropped in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.MusicServiceEditContract;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class MusicServiceEditModel extends BaseModel implements MusicServiceEditContract.Model {

	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public MusicServiceEditModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<BaseResponse> editMusicService(String uid, String linkId, RequestBody body) {
		return mRepositoryManager.obtainRetrofitService(LinkService.class).editMusicService(uid, linkId, body);
	}

	@Override
	public Observable<BaseResponse> editPreSaveMusicService(String uid, String linkId, RequestBody body) {
		// Same arguments as editMusicService but a separate service method. The caller decides
		// which one applies, and this model adds no switch between them.
		return mRepositoryManager.obtainRetrofitService(LinkService.class).editPreSaveMusicService(uid, linkId, body);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulling happens after the base cleanup, so the destroyed model no longer references the
		// Application or Gson.
		this.mGson = null;
		this.mApplication = null;
	}
}
