/*
 * Produces RegionModel objects. It calls the constructor with the provided repository manager,
 * then fills mGson and mApplication through RegionModel_MembersInjector. That order is required
 * because field setters need a built object. No instance is cached, so each get() returns a new
 * model and asks every provider again.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionModel_Factory implements Factory<RegionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RegionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RegionModel get() {
    // The model exists here but its injected fields are not set yet.
    RegionModel instance = new RegionModel(repositoryManagerProvider.get());
    RegionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RegionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RegionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RegionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only; both injected fields remain null unless the caller fills them.
   */
  public static RegionModel newInstance(IRepositoryManager repositoryManager) {
    return new RegionModel(repositoryManager);
  }
}
