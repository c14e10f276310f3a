/*
 * Binds SetPwdModel as the implementation Dagger injects wherever SetPwdContract.Model is
 * requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.SetPwdContract;
import com.meltetec.musiclink.mvp.model.SetPwdModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SetPwdModule {

    @Binds
    abstract SetPwdContract.Model bindSetPwdModel(SetPwdModel model);
}
