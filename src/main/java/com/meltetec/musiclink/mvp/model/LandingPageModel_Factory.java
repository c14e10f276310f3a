/*
 * Builds LandingPageModel instances for Dagger. The constructor receives the repository manager,
 * then the static setters of LandingPageModel_MembersInjector assign Gson and Application. create
 * wraps the providers, get() makes a new instance per call, and newInstance only runs the
 * constructor.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingPageModel_Factory implements Factory<LandingPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LandingPageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LandingPageModel get() {
    // The fields are null between the constructor and the two setter calls, so nothing in the
    // constructor may rely on them.
    LandingPageModel instance = new LandingPageModel(repositoryManagerProvider.get());
    LandingPageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LandingPageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LandingPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LandingPageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No injection happens here, so both fields stay null.
   */
  public static LandingPageModel newInstance(IRepositoryManager repositoryManager) {
    return new LandingPageModel(repositoryManager);
  }
}
