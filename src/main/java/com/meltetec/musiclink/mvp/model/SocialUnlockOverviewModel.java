/*
 * A model with no requests of its own: the repository manager goes to BaseModel, Gson and
 * Application are written after construction, and onDestroy drops both again.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.SocialUnlockOverviewContract;

import javax.inject.Inject;

@FragmentScope
public class SocialUnlockOverviewModel extends BaseModel implements SocialUnlockOverviewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SocialUnlockOverviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy both fields read null, so nothing may use them past teardown.
        this.mGson = null;
        this.mApplication = null;
    }
}
