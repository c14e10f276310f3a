/*
 * Produces IntegrationAffiliateModel instances for Dagger. get() runs the constructor with the
 * repository manager, then fills Gson and Application with the static setters of
 * IntegrationAffiliateModel_MembersInjector. create stores the three providers, and newInstance
 * builds the object without field injection.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegrationAffiliateModel_Factory implements Factory<IntegrationAffiliateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Only stores the providers and resolves nothing until get(), so building the factory costs no
   * dependency lookups.
   */
  public IntegrationAffiliateModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IntegrationAffiliateModel get() {
    // A new model is made per call; whether the repository manager, Gson or Application are shared
    // across calls depends on their providers.
    IntegrationAffiliateModel instance = new IntegrationAffiliateModel(repositoryManagerProvider.get());
    IntegrationAffiliateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IntegrationAffiliateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IntegrationAffiliateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IntegrationAffiliateModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The result keeps mGson and mApplication null.
   */
  public static IntegrationAffiliateModel newInstance(IRepositoryManager repositoryManager) {
    return new IntegrationAffiliateModel(repositoryManager);
  }
}
