/*
 * Binds SocialUnlockEditModel as the implementation Dagger injects wherever a
 * SocialUnlockEditContract.Model is requested by a dependent.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.SocialUnlockEditContract;
import com.meltetec.musiclink.mvp.model.SocialUnlockEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SocialUnlockEditModule {

    @Binds
    abstract SocialUnlockEditContract.Model bindSocialUnlockEditModel(SocialUnlockEditModel model);

}
