/*
 * Binds SocialEditModel as the implementation Dagger injects wherever a SocialEditContract.Model
 * is requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.SocialEditContract;
import com.meltetec.musiclink.mvp.model.SocialEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SocialEditModule {

    @Binds
    abstract SocialEditContract.Model bindSocialEditModel(SocialEditModel model);

}
