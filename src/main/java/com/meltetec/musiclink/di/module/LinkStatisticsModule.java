package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.LinkStatisticsContract;
import com.meltetec.musiclink.mvp.model.LinkStatisticsModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the link statistics tab its model through the contract interface.
 */
@Module
public abstract class LinkStatisticsModule {

    /**
     * Callers ask for LinkStatisticsContract.Model and receive a LinkStatisticsModel instance.
     */
    @Binds
    abstract LinkStatisticsContract.Model bindLinkStatisticsModel(LinkStatisticsModel model);

}
