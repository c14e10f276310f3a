/*
 * A fragment-scoped model for the location contract that holds only the repository manager and the
 * injected Gson and Application references, and makes no data calls of its own.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.LocationContract;

import javax.inject.Inject;

@FragmentScope
public class LocationModel extends BaseModel implements LocationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LocationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base cleanup, both injected references are dropped, so any later use of either
        // field sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
