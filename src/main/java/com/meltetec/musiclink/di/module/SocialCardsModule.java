/*
 * Binds SocialCardsModel as the implementation Dagger injects wherever a SocialCardsContract.Model
 * is requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.SocialCardsContract;
import com.meltetec.musiclink.mvp.model.SocialCardsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SocialCardsModule {

    @Binds
    abstract SocialCardsContract.Model bindSocialCardsModel(SocialCardsModel model);

}
