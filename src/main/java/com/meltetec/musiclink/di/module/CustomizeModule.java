package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.CustomizeContract;
import com.meltetec.musiclink.mvp.model.CustomizeModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the customize screen its model through the contract interface.
 */
@Module
public abstract class CustomizeModule {

    /**
     * Callers ask for CustomizeContract.Model and receive a CustomizeModel.
     */
    @Binds
    abstract CustomizeContract.Model bindCustomizeModel(CustomizeModel model);
}
