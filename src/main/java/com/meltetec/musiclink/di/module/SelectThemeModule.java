/*
 * Binds SelectThemeModel as the implementation Dagger injects wherever a SelectThemeContract.Model
 * is requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.SelectThemeContract;
import com.meltetec.musiclink.mvp.model.SelectThemeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectThemeModule {

    @Binds
    abstract SelectThemeContract.Model bindSelectThemeModel(SelectThemeModel model);

}
