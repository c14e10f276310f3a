/*
 * Creates PurchaseModel instances. It passes the provided repository manager to the constructor
 * and then sets the Gson and Application fields with PurchaseModel_MembersInjector's static
 * setters. The fields can only be set once the constructor has returned. Every get() call builds a
 * fresh object and asks each provider again. create() and the constructor do the same thing.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseModel_Factory implements Factory<PurchaseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PurchaseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PurchaseModel get() {
    // Constructor injection comes first; the two fields below are still null at this point.
    PurchaseModel instance = new PurchaseModel(repositoryManagerProvider.get());
    PurchaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PurchaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PurchaseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PurchaseModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication.
   */
  public static PurchaseModel newInstance(IRepositoryManager repositoryManager) {
    return new PurchaseModel(repositoryManager);
  }
}
