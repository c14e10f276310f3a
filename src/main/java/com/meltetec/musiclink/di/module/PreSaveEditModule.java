package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.PreSaveEditContract;
import com.meltetec.musiclink.mvp.model.PreSaveEditModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the pre-save detail screen its model through the contract interface.
 */
@Module
public abstract class PreSaveEditModule {

    /**
     * Callers ask for PreSaveEditContract.Model and receive a PreSaveEditModel.
     */
    @Binds
    abstract PreSaveEditContract.Model bindPreSaveEditModel(PreSaveEditModel model);
}
