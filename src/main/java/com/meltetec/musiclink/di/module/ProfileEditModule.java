package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.ProfileEditContract;
import com.meltetec.musiclink.mvp.model.ProfileEditModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the profile editor its model through the contract interface.
 */
@Module
public abstract class ProfileEditModule {

    /**
     * Callers ask for ProfileEditContract.Model and receive a ProfileEditModel.
     */
    @Binds
    abstract ProfileEditContract.Model bindProfileEditModel(ProfileEditModel model);
}
