package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.CoverEditContract;
import com.meltetec.musiclink.mvp.model.CoverEditModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the cover edit screen its model through the contract interface.
 */
@Module
public abstract class CoverEditModule {

    /**
     * Callers ask for CoverEditContract.Model and receive a CoverEditModel.
     */
    @Binds
    abstract CoverEditContract.Model bindCoverEditModel(CoverEditModel model);
}
