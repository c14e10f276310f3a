package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.EventContract;
import com.meltetec.musiclink.mvp.model.EventModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the event screen its model through the contract interface.
 */
@Module
public abstract class EventModule {

    /**
     * Callers ask for EventContract.Model and receive a EventModel.
     */
    @Binds
    abstract EventContract.Model bindEventModel(EventModel model);
}
