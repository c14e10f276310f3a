/*
 * Binds SocialUnlockModel as the implementation Dagger injects wherever a
 * SocialUnlockContract.Model is requested by dependents.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.SocialUnlockContract;
import com.meltetec.musiclink.mvp.model.SocialUnlockModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SocialUnlockModule {

    @Binds
    abstract SocialUnlockContract.Model bindSocialUnlockModel(SocialUnlockModel model);

}
