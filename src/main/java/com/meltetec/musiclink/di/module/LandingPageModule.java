package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.LandingPageContract;
import com.meltetec.musiclink.mvp.model.LandingPageModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the landing page screen its model through the contract interface.
 */
@Module
public abstract class LandingPageModule {

    /**
     * Callers ask for LandingPageContract.Model and receive a LandingPageModel.
     */
    @Binds
    abstract LandingPageContract.Model bindLandingPageModel(LandingPageModel model);
}
