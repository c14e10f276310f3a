package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.DelAccountContract;
import com.meltetec.musiclink.mvp.model.DelAccountModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the delete-account screen its model through the contract interface.
 */
@Module
public abstract class DelAccountModule {

    /**
     * Callers ask for DelAccountContract.Model and receive a DelAccountModel.
     */
    @Binds
    abstract DelAccountContract.Model bindDelAccountModel(DelAccountModel model);
}
