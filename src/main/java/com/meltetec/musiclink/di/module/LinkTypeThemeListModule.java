package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.LinkTypeThemeListContract;
import com.meltetec.musiclink.mvp.model.LinkTypeThemeListModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the theme list screen its model through the contract interface.
 */
@Module
public abstract class LinkTypeThemeListModule {

    /**
     * Callers ask for LinkTypeThemeListContract.Model and receive a LinkTypeThemeListModel.
     */
    @Binds
    abstract LinkTypeThemeListContract.Model bindLinkTypeThemeListModel(LinkTypeThemeListModel model);
}
