/*
 * Creates SocialUnlockOverviewModel objects in two steps: newInstance runs the constructor with
 * the repository manager, then the Gson and Application fields are written through the static
 * setters of SocialUnlockOverviewModel_MembersInjector. Each get() queries all three providers and
 * returns a new object. Any reuse of one model therefore comes from scoping in the component that
 * holds this factory.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialUnlockOverviewModel_Factory implements Factory<SocialUnlockOverviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SocialUnlockOverviewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SocialUnlockOverviewModel get() {
    // The object has to exist before fields can be written into it, which is why construction
    // comes first and injection follows.
    SocialUnlockOverviewModel instance = newInstance(repositoryManagerProvider.get());
    SocialUnlockOverviewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SocialUnlockOverviewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SocialUnlockOverviewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SocialUnlockOverviewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs only; the returned model keeps null mGson and mApplication until the setters run.
   */
  public static SocialUnlockOverviewModel newInstance(IRepositoryManager repositoryManager) {
    return new SocialUnlockOverviewModel(repositoryManager);
  }
}
