/*
 * Binds YoutubeEditModel as the implementation Dagger injects wherever a YoutubeEditContract.Model
 * is requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.YoutubeEditContract;
import com.meltetec.musiclink.mvp.model.YoutubeEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class YoutubeEditModule {
    @Binds
    abstract YoutubeEditContract.Model bindYoutubeEditModel(YoutubeEditModel model);
}
