/*
 * Dagger factory for CityModel. It constructs the model with the repository manager from its
 * provider, then sets Gson and Application through CityModel_MembersInjector's static setters.
 * Each get() call reads every provider again and creates a new model.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityModel_Factory implements Factory<CityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CityModel get() {
    // The instance must exist before the field setters can assign to it.
    CityModel instance = newInstance(repositoryManagerProvider.get());
    CityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CityModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null Gson and Application fields.
   */
  public static CityModel newInstance(IRepositoryManager repositoryManager) {
    return new CityModel(repositoryManager);
  }
}
