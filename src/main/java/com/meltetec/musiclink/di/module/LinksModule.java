package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.LinksContract;
import com.meltetec.musiclink.mvp.model.LinksModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the links screen its model through the contract interface.
 */
@Module
public abstract class LinksModule {

    /**
     * Callers ask for LinksContract.Model and receive a LinksModel.
     */
    @Binds
    abstract LinksContract.Model bindLinksModel(LinksModel model);
}
