/*
 * Builds an OverviewModel by handing the repository manager to its constructor and then setting
 * Gson and Application through the OverviewModel_MembersInjector setters. The three providers are
 * stored once and each is asked a single time per get(). Whether objects are shared across calls
 * rests with those providers' scoping.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewModel_Factory implements Factory<OverviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OverviewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OverviewModel get() {
    // Field setters need a constructed object, so this comes first. A provider that throws makes
    // get() fail before any field is set.
    OverviewModel instance = new OverviewModel(repositoryManagerProvider.get());
    OverviewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OverviewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OverviewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OverviewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has no injected fields. mGson and mApplication are null until set through
   * the members injector.
   */
  public static OverviewModel newInstance(IRepositoryManager repositoryManager) {
    return new OverviewModel(repositoryManager);
  }
}
