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
	public Observable<BaseResponse<Map<String, Object>>> getOverviewData(String startDate, String endDate, int type, String linkId) {
		// The arguments go to CommonService in the order startDate, endDate, type, linkId; both
		// dates are plain strings, so a swap would not be caught at compile time.
		return mRepositoryManager.obtainRetrofitService(CommonService.class).getOverviewData(startDate, endDate, type, linkId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After destruction these fields are null; getOverviewData uses only mRepositoryManager.
		this.mGson = null;
		this.mApplication = null;
	}
}
