package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.MusicServiceEditContract;
import com.meltetec.musiclink.mvp.model.MusicServiceEditModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the music-service list editor its model through the contract interface.
 */
@Module
public abstract class MusicServiceEditModule {

    /**
     * Callers ask for MusicServiceEditContract.Model and receive a MusicServiceEditModel.
     */
    @Binds
    abstract MusicServiceEditContract.Model bindMusicServiceEditModel(MusicServiceEditModel model);
}
