/*
 * Binds PurchaseModel as the implementation Dagger injects wherever PurchaseContract.Model is
 * requested.
 */
package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.PurchaseContract;
import com.meltetec.musiclink.mvp.model.PurchaseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PurchaseModule {

    @Binds
    abstract PurchaseContract.Model bindPurchaseModel(PurchaseModel model);
}
