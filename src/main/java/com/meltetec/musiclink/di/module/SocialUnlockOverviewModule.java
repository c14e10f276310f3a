/*
 * Binds SocialUnlockOverviewModel as the implementation Dagger injects wherever a
 * SocialUnlockOverviewContract.Model is requested by any dependent class.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.SocialUnlockOverviewContract;
import com.meltetec.musiclink.mvp.model.SocialUnlockOverviewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SocialUnlockOverviewModule {

    @Binds
    abstract SocialUnlockOverviewContract.Model bindSocialUnlockOverviewModel(SocialUnlockOverviewModel model);


}
