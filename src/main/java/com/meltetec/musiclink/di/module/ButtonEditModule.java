package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.ButtonEditContract;
import com.meltetec.musiclink.mvp.model.ButtonEditModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the button edit screen its model through the contract interface.
 */
@Module
public abstract class ButtonEditModule {

    /**
     * Callers ask for ButtonEditContract.Model and receive a ButtonEditModel.
     */
    @Binds
    abstract ButtonEditContract.Model bindButtonEditModel(ButtonEditModel model);
}
