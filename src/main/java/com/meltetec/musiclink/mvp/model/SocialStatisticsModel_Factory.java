/*
 * Creates SocialStatisticsModel objects for injection by first running its constructor with a
 * repository manager and then setting its Gson and Application fields through
 * SocialStatisticsModel_MembersInjector. The providers are only stored at creation time. On every
 * get() call they are read in this order: repository manager, Gson, Application.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialStatisticsModel_Factory implements Factory<SocialStatisticsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SocialStatisticsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SocialStatisticsModel get() {
    // newInstance always calls the constructor, so each get() returns a distinct object. The
    // fields injected on the next two lines are still null while the constructor runs.
    SocialStatisticsModel instance = newInstance(repositoryManagerProvider.get());
    SocialStatisticsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SocialStatisticsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SocialStatisticsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SocialStatisticsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SocialStatisticsModel newInstance(IRepositoryManager repositoryManager) {
    return new SocialStatisticsModel(repositoryManager);
  }
}
