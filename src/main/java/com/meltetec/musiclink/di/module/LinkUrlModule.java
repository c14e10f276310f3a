package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.LinkUrlContract;
import com.meltetec.musiclink.mvp.model.LinkUrlModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the link URL screen its model through the contract interface.
 */
@Module
public abstract class LinkUrlModule {

    /**
     * Callers ask for LinkUrlContract.Model and receive a LinkUrlModel.
     */
    @Binds
    abstract LinkUrlContract.Model bindLinkUrlModel(LinkUrlModel model);
}
