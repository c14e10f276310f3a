package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.EventEditContract;
import com.meltetec.musiclink.mvp.model.EventEditModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the event edit screen its model through the contract interface.
 */
@Module
public abstract class EventEditModule {

    /**
     * Callers ask for EventEditContract.Model and receive a EventEditModel.
     */
    @Binds
    abstract EventEditContract.Model bindEventEditModel(EventEditModel model);
}
