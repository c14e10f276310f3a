/*
 * Creates PreSaveEditModel objects for Dagger. get() builds the model from the repository manager,
 * then fills the Gson and Application fields through PreSaveEditModel_MembersInjector's static
 * setters. No instance is kept here, so each get() call yields a fresh model and draws again from
 * every provider.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreSaveEditModel_Factory implements Factory<PreSaveEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PreSaveEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PreSaveEditModel get() {
    // Field injection runs after construction, so the constructor must not rely on mGson or
    // mApplication.
    PreSaveEditModel instance = new PreSaveEditModel(repositoryManagerProvider.get());
    PreSaveEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PreSaveEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PreSaveEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PreSaveEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PreSaveEditModel newInstance(IRepositoryManager repositoryManager) {
    return new PreSaveEditModel(repositoryManager);
  }
}
