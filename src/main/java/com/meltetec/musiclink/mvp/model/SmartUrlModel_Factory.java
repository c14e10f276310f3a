/*
 * Builds SmartUrlModel objects for Dagger. The constructor runs with the repository manager, and
 * then SmartUrlModel_MembersInjector writes Gson and Application into the result. The factory
 * keeps only providers, so each get() yields a new SmartUrlModel from fresh provider calls.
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
public final class SmartUrlModel_Factory implements Factory<SmartUrlModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SmartUrlModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SmartUrlModel get() {
    // Construction has to come before member injection because the fields belong to this instance;
    // until the next two lines run, mGson and mApplication are null.
    SmartUrlModel instance = newInstance(repositoryManagerProvider.get());
    SmartUrlModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SmartUrlModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SmartUrlModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SmartUrlModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Only the constructor runs here, so the two injected fields remain null.
  public static SmartUrlModel newInstance(IRepositoryManager repositoryManager) {
    return new SmartUrlModel(repositoryManager);
  }
}
