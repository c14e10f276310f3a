package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.CreateLinkContract;
import com.meltetec.musiclink.mvp.model.CreateLinkModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the create-link screen its model through the contract interface.
 */
@Module
public abstract class CreateLinkModule {

    /**
     * Callers ask for CreateLinkContract.Model and receive a CreateLinkModel.
     */
    @Binds
    abstract CreateLinkContract.Model bindCreateLinkModel(CreateLinkModel model);
}
