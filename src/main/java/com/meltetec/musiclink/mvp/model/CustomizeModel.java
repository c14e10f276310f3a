/*
 * Fragment-scoped model that takes the repository manager through its constructor and Gson and
 * Application through field injection; it declares no requests of its own.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.CustomizeContract;

import javax.inject.Inject;

@FragmentScope
public class CustomizeModel extends BaseModel implements CustomizeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CustomizeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown so the model stops holding the Application and Gson;
        // touching either field later throws NullPointerException.
        this.mGson = null;
        this.mApplication = null;
    }
}
