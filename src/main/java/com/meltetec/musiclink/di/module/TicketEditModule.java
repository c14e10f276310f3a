/*
 * Binds TicketEditModel as the implementation Dagger injects wherever a TicketEditContract.Model
 * is requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.TicketEditContract;
import com.meltetec.musiclink.mvp.model.TicketEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TicketEditModule {

    @Binds
    abstract TicketEditContract.Model bindTicketEditModel(TicketEditModel model);

}
