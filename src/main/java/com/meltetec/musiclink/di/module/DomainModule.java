package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.DomainContract;
import com.meltetec.musiclink.mvp.model.DomainModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the domain screen its model through the contract interface.
 */
@Module
public abstract class DomainModule {

    /**
     * Callers ask for DomainContract.Model and receive a DomainModel.
     */
    @Binds
    abstract DomainContract.Model bindDomainModel(DomainModel model);
}
