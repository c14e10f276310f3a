package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.PreSaveAnalysisContract;
import com.meltetec.musiclink.mvp.model.PreSaveAnalysisModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the pre-save results tab its model through the contract interface.
 */
@Module
public abstract class PreSaveAnalysisModule {

    /**
     * Callers ask for PreSaveAnalysisContract.Model and receive a PreSaveAnalysisModel.
     */
    @Binds
    abstract PreSaveAnalysisContract.Model bindPreSaveAnalysisModel(PreSaveAnalysisModel model);
}
