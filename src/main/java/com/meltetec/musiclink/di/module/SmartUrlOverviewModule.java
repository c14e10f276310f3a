/*
 * Binds SmartUrlOverviewModel as the implementation Dagger injects wherever a
 * SmartUrlOverviewContract.Model is requested by a dependent.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.SmartUrlOverviewContract;
import com.meltetec.musiclink.mvp.model.SmartUrlOverviewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SmartUrlOverviewModule {

    @Binds
    abstract SmartUrlOverviewContract.Model bindSmartUrlOverviewModel(SmartUrlOverviewModel model);

}
