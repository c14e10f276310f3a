/*
 * Binds ShowEditModel as the implementation Dagger injects wherever ShowEditContract.Model is
 * requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.ShowEditContract;
import com.meltetec.musiclink.mvp.model.ShowEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShowEditModule {

    @Binds
    abstract ShowEditContract.Model bindShowEditModel(ShowEditModel model);
}
