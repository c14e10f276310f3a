package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.OverviewContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Fragment-scoped model that fetches overview statistics.
 */
@FragmentScope
public class OverviewModel extends BaseModel implements OverviewContract.Model {
	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public OverviewModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<BaseResponse<Map<String, Object>>> getOverviewData(String uid, String linkId, int days, String type) {
		// The arguments go to CommonService in the order uid, linkId, days, type; uid and linkId
		// are both plain strings, so a swap would not be caught at compile time.
		return mRepositoryManager.obtainRetrofitService(CommonService.class).getOverviewData(uid, linkId, days, type);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After destruction these fields are null; getOverviewData uses only mRepositoryManager.
		this.mGson = null;
		this.mApplication = null;
	}
}
