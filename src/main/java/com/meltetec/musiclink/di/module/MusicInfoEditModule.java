package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.MusicInfoEditContract;
import com.meltetec.musiclink.mvp.model.MusicInfoEditModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the music-service entry editor its model through the contract interface.
 */
@Module
public abstract class MusicInfoEditModule {

    /**
     * Callers ask for MusicInfoEditContract.Model and receive a MusicInfoEditModel.
     */
    @Binds
    abstract MusicInfoEditContract.Model bindMusicInfoEditModel(MusicInfoEditModel model);
}
