package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.CityContract;
import com.meltetec.musiclink.mvp.model.CityModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the city analytics screen its model through the contract interface.
 */
@Module
public abstract class CityModule {

    /**
     * Callers ask for CityContract.Model and receive a CityModel.
     */
    @Binds
    abstract CityContract.Model bindCityModel(CityModel model);
}
