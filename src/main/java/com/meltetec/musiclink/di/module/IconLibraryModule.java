package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.IconLibraryContract;
import com.meltetec.musiclink.mvp.model.IconLibraryModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the icon library screen its model through the contract interface.
 */
@Module
public abstract class IconLibraryModule {

    /**
     * Callers ask for IconLibraryContract.Model and receive a IconLibraryModel.
     */
    @Binds
    abstract IconLibraryContract.Model bindIconLibraryModel(IconLibraryModel model);
}
