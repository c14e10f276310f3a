package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.ArtistPageCustomizeContract;
import com.meltetec.musiclink.mvp.model.ArtistPageCustomizeModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the artist page customize screen its model through the contract interface.
 */
@Module
public abstract class ArtistPageCustomizeModule {

    /**
     * Callers ask for ArtistPageCustomizeContract.Model and receive a ArtistPageCustomizeModel.
     */
    @Binds
    abstract ArtistPageCustomizeContract.Model bindArtistPageCustomizeModel(ArtistPageCustomizeModel model);
}
