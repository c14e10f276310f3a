/*
 * Builds an EventProfileModel for Dagger in two steps. The constructor receives the repository
 * manager, then the static setters of EventProfileModel_MembersInjector fill Gson and Application.
 * The providers are stored once and queried on every get(). Each call therefore yields a new
 * instance holding whatever values the providers supply at that moment.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventProfileModel_Factory implements Factory<EventProfileModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EventProfileModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EventProfileModel get() {
    // The instance must exist before the field setters run, and its fields stay null until the
    // next two lines.
    EventProfileModel instance = new EventProfileModel(repositoryManagerProvider.get());
    EventProfileModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EventProfileModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EventProfileModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EventProfileModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor and leaves mGson and mApplication null, so callers must inject them
   * themselves.
   */
  public static EventProfileModel newInstance(IRepositoryManager repositoryManager) {
    return new EventProfileModel(repositoryManager);
  }
}
