package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.EventProfileContract;
import com.meltetec.musiclink.mvp.model.EventProfileModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the event profile screen its model through the contract interface.
 */
@Module
public abstract class EventProfileModule {

    /**
     * Callers ask for EventProfileContract.Model and receive a EventProfileModel.
     */
    @Binds
    abstract EventProfileContract.Model bindEventProfileModel(EventProfileModel model);
}
