/*
 * Binds SourceModel as the implementation Dagger injects wherever SourceContract.Model is
 * requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.SourceContract;
import com.meltetec.musiclink.mvp.model.SourceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SourceModule {

    @Binds
    abstract SourceContract.Model bindSourceModel(SourceModel model);

}
