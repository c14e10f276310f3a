/*
 * Binds SmartEditModel as the implementation Dagger injects wherever a SmartEditContract.Model is
 * requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.SmartEditContract;
import com.meltetec.musiclink.mvp.model.SmartEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SmartEditModule {

    @Binds
    abstract SmartEditContract.Model bindSmartEditModel(SmartEditModel model);

}
