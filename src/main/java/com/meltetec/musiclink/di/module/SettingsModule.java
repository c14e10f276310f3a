/*
 * Binds SettingsModel as the implementation Dagger injects wherever SettingsContract.Model is
 * requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.SettingsContract;
import com.meltetec.musiclink.mvp.model.SettingsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SettingsModule {

    @Binds
    abstract SettingsContract.Model bindSettingsModel(SettingsModel model);
}
