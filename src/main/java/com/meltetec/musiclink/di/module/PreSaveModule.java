package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.PreSaveContract;
import com.meltetec.musiclink.mvp.model.PreSaveModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the pre-save setup screen its model through the contract interface.
 */
@Module
public abstract class PreSaveModule {

    /**
     * Callers ask for PreSaveContract.Model and receive a PreSaveModel.
     */
    @Binds
    abstract PreSaveContract.Model bindPreSaveModel(PreSaveModel model);
}
