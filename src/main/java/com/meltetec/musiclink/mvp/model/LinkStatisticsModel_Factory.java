/*
 * Builds LinkStatisticsModel objects for Dagger. get() calls the constructor with the repository
 * manager, then sets the Gson and Application fields via the members injector's static methods.
 * The order is fixed: the fields can only be written once an instance exists.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkStatisticsModel_Factory implements Factory<LinkStatisticsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LinkStatisticsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LinkStatisticsModel get() {
    // Each call reads every provider and returns a distinct instance. Any sharing within the
    // fragment scope has to be supplied by the caller of this factory, not here.
    LinkStatisticsModel instance = new LinkStatisticsModel(repositoryManagerProvider.get());
    LinkStatisticsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LinkStatisticsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LinkStatisticsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LinkStatisticsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only: mGson and mApplication remain null unless they are injected separately.
   */
  public static LinkStatisticsModel newInstance(IRepositoryManager repositoryManager) {
    return new LinkStatisticsModel(repositoryManager);
  }
}
