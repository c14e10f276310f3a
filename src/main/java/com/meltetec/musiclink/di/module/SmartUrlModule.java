/*
 * Binds SmartUrlModel as the implementation Dagger injects wherever SmartUrlContract.Model is
 * requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.SmartUrlContract;
import com.meltetec.musiclink.mvp.model.SmartUrlModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SmartUrlModule {

    @Binds
    abstract SmartUrlContract.Model bindSmartUrlModel(SmartUrlModel model);

}
