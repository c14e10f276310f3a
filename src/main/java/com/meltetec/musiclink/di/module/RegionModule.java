/*
 * Binds RegionModel as the implementation Dagger injects wherever RegionContract.Model is
 * requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.RegionContract;
import com.meltetec.musiclink.mvp.model.RegionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RegionModule {

    @Binds
    abstract RegionContract.Model bindRegionModel(RegionModel model);
}
