package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.ChangePasswordContract;
import com.meltetec.musiclink.mvp.model.ChangePasswordModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the change-password screen its model through the contract interface.
 */
@Module
public abstract class ChangePasswordModule {

    /**
     * Callers ask for ChangePasswordContract.Model and receive a ChangePasswordModel.
     */
    @Binds
    abstract ChangePasswordContract.Model bindChangePasswordModel(ChangePasswordModel model);
}
