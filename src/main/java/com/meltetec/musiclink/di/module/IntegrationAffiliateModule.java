package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.IntegrationAffiliateContract;
import com.meltetec.musiclink.mvp.model.IntegrationAffiliateModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the integration and affiliate screen its model through the contract interface.
 */
@Module
public abstract class IntegrationAffiliateModule {

    /**
     * Callers ask for IntegrationAffiliateContract.Model and receive a IntegrationAffiliateModel.
     */
    @Binds
    abstract IntegrationAffiliateContract.Model bindIntegrationAffiliateModel(IntegrationAffiliateModel model);
}
