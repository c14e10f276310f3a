/*
 * Binds UnlockButtonEditModel as the implementation Dagger injects wherever an
 * UnlockButtonEditContract.Model is requested by a dependent.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.UnlockButtonEditContract;
import com.meltetec.musiclink.mvp.model.UnlockButtonEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UnlockButtonEditModule {

    @Binds
    abstract UnlockButtonEditContract.Model bindUnlockButtonEditModel(UnlockButtonEditModel model);

}
