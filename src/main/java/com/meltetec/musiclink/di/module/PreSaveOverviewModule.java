package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.PreSaveOverviewContract;
import com.meltetec.musiclink.mvp.model.PreSaveOverviewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the pre-save overview tab its model through the contract interface.
 */
@Module
public abstract class PreSaveOverviewModule {

    /**
     * Callers ask for PreSaveOverviewContract.Model and receive a PreSaveOverviewModel.
     */
    @Binds
    abstract PreSaveOverviewContract.Model bindPreSaveOverviewModel(PreSaveOverviewModel model);
}
