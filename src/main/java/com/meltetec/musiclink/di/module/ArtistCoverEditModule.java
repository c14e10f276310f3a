package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.ArtistCoverEditContract;
import com.meltetec.musiclink.mvp.model.ArtistCoverEditModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the artist cover edit screen its model through the contract interface.
 */
@Module
public abstract class ArtistCoverEditModule {

    /**
     * Callers ask for ArtistCoverEditContract.Model and receive a ArtistCoverEditModel.
     */
    @Binds
    abstract ArtistCoverEditContract.Model bindArtistCoverEditModel(ArtistCoverEditModel model);
}
