/*
 * Binds SocialStatisticsModel as the implementation Dagger injects wherever a
 * SocialStatisticsContract.Model is requested by a dependent.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.SocialStatisticsContract;
import com.meltetec.musiclink.mvp.model.SocialStatisticsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SocialStatisticsModule {

    @Binds
    abstract SocialStatisticsContract.Model bindSocialStatisticsModel(SocialStatisticsModel model);

}
