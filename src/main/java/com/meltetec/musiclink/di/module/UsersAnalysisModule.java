/*
 * Binds UsersAnalysisModel as the implementation Dagger injects wherever an
 * UsersAnalysisContract.Model is requested by dependents.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.UsersAnalysisContract;
import com.meltetec.musiclink.mvp.model.UsersAnalysisModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UsersAnalysisModule {

    @Binds
    abstract UsersAnalysisContract.Model bindUsersAnalysisModel(UsersAnalysisModel model);

}
