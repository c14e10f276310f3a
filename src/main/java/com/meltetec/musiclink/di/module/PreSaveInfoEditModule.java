package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.PreSaveInfoEditContract;
import com.meltetec.musiclink.mvp.model.PreSaveInfoEditModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the pre-save service editor its model through the contract interface.
 */
@Module
public abstract class PreSaveInfoEditModule {

    /**
     * Callers ask for PreSaveInfoEditContract.Model and receive a PreSaveInfoEditModel.
     */
    @Binds
    abstract PreSaveInfoEditContract.Model bindPreSaveInfoEditModel(PreSaveInfoEditModel model);
}
