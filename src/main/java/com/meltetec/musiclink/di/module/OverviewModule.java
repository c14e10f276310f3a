package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.OverviewContract;
import com.meltetec.musiclink.mvp.model.OverviewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the overview tab its model through the contract interface.
 */
@Module
public abstract class OverviewModule {

    /**
     * Callers ask for OverviewContract.Model and receive an OverviewModel instance.
     */
    @Binds
    abstract OverviewContract.Model bindOverviewModel(OverviewModel model);

}
