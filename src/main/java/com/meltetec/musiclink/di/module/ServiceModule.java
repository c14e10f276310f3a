/*
 * Binds ServiceModel as the implementation Dagger injects wherever ServiceContract.Model is
 * requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.ServiceContract;
import com.meltetec.musiclink.mvp.model.ServiceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ServiceModule {

    @Binds
    abstract ServiceContract.Model bindServiceModel(ServiceModel model);
}
