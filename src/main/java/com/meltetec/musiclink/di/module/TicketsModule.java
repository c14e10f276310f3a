/*
 * Binds TicketsModel as the implementation Dagger injects wherever TicketsContract.Model is
 * requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.TicketsContract;
import com.meltetec.musiclink.mvp.model.TicketsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TicketsModule {

    @Binds
    abstract TicketsContract.Model bindTicketsModel(TicketsModel model);

}
