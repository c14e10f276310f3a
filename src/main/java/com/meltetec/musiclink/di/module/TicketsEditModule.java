/*
 * Binds TicketsEditModel as the implementation Dagger injects wherever a TicketsEditContract.Model
 * is requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.TicketsEditContract;
import com.meltetec.musiclink.mvp.model.TicketsEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TicketsEditModule {

    @Binds
    abstract TicketsEditContract.Model bindTicketsEditModel(TicketsEditModel model);

}
