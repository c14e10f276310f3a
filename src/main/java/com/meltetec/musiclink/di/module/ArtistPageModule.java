package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.ArtistPageContract;
import com.meltetec.musiclink.mvp.model.ArtistPageModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the artist page screen its model through the contract interface.
 */
@Module
public abstract class ArtistPageModule {

    /**
     * Callers ask for ArtistPageContract.Model and receive a ArtistPageModel.
     */
    @Binds
    abstract ArtistPageContract.Model bindArtistPageModel(ArtistPageModel model);
}
