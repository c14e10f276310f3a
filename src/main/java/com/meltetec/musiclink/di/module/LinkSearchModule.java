package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.LinkSearchContract;
import com.meltetec.musiclink.mvp.model.LinkSearchModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the link search screen its model through the contract interface.
 */
@Module
public abstract class LinkSearchModule {

    /**
     * Callers ask for LinkSearchContract.Model and receive a LinkSearchModel.
     */
    @Binds
    abstract LinkSearchContract.Model bindLinkSearchModel(LinkSearchModel model);
}
