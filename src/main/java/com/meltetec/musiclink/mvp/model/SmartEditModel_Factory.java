/*
 * Creates SmartEditModel objects for Dagger. The constructor receives the repository manager, and
 * SmartEditModel_MembersInjector then sets Gson and Application on the new object. No model is
 * kept between calls, so each get() returns a new SmartEditModel and asks every provider again.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartEditModel_Factory implements Factory<SmartEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SmartEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SmartEditModel get() {
    // The model has to exist before its fields can be written, so it is constructed first; mGson
    // and mApplication stay null until the next two lines run.
    SmartEditModel instance = newInstance(repositoryManagerProvider.get());
    SmartEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SmartEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SmartEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SmartEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // The constructor runs alone here, so mGson and mApplication are left null.
  public static SmartEditModel newInstance(IRepositoryManager repositoryManager) {
    return new SmartEditModel(repositoryManager);
  }
}
