/*
 * Binds TicketModel as the implementation Dagger injects wherever TicketContract.Model is
 * requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.TicketContract;
import com.meltetec.musiclink.mvp.model.TicketModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TicketModule {

    @Binds
    abstract TicketContract.Model bindTicketModel(TicketModel model);

}
