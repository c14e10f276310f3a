package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.AppliedLinksContract;
import com.meltetec.musiclink.mvp.model.AppliedLinksModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the applied-links screen its model through the contract interface.
 */
@Module
public abstract class AppliedLinksModule {

    /**
     * Callers ask for AppliedLinksContract.Model and receive a AppliedLinksModel.
     */
    @Binds
    abstract AppliedLinksContract.Model bindAppliedLinksModel(AppliedLinksModel model);
}
