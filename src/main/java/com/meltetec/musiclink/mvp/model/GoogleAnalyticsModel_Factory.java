/*
 * Supplies GoogleAnalyticsModel instances to Dagger. get() constructs the model with the
 * repository manager, then sets Gson and Application through the static setters of
 * GoogleAnalyticsModel_MembersInjector. create wraps the three providers, and newInstance offers a
 * path that only runs the constructor.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAnalyticsModel_Factory implements Factory<GoogleAnalyticsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * The three providers are kept, not resolved, so no dependency is fetched until get() is called.
   */
  public GoogleAnalyticsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GoogleAnalyticsModel get() {
    // The object must exist before its fields are assigned, and a new instance is made on every
    // call.
    GoogleAnalyticsModel instance = new GoogleAnalyticsModel(repositoryManagerProvider.get());
    GoogleAnalyticsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GoogleAnalyticsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GoogleAnalyticsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GoogleAnalyticsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so both fields remain null on the returned model.
   */
  public static GoogleAnalyticsModel newInstance(IRepositoryManager repositoryManager) {
    return new GoogleAnalyticsModel(repositoryManager);
  }
}
