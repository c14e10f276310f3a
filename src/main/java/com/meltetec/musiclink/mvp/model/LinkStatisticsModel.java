/*
 * Loads a link's statistics for a user. It delegates to the repository manager's CommonService,
 * not LinkService, and returns the Observable unsubscribed. It holds no state apart from the
 * injected fields, which are released in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.LinkStatisticsContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class LinkStatisticsModel extends BaseModel implements LinkStatisticsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LinkStatisticsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected Gson and Application when the fragment scope ends. Neither field may be
     * read after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<com.meltetec.musiclink.mvp.model.entity.LinkStatisticsModel>>> getLinkStatistics(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getLinkStatistics(uid, linkId);
    }
}
