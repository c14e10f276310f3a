package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.LocationContract;
import com.meltetec.musiclink.mvp.model.LocationModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the location analytics screen its model through the contract interface.
 */
@Module
public abstract class LocationModule {

    /**
     * Callers ask for LocationContract.Model and receive a LocationModel.
     */
    @Binds
    abstract LocationContract.Model bindLocationModel(LocationModel model);
}
