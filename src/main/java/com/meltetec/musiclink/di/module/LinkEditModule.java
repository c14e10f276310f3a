package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.LinkEditContract;
import com.meltetec.musiclink.mvp.model.LinkEditModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the link edit screen its model through the contract interface.
 */
@Module
public abstract class LinkEditModule {

    /**
     * Callers ask for LinkEditContract.Model and receive a LinkEditModel.
     */
    @Binds
    abstract LinkEditContract.Model bindLinkEditModel(LinkEditModel model);
}
