/*
 * Makes PreSaveModel instances for Dagger. get() constructs the model with the repository manager,
 * then fills the Gson and Application fields via PreSaveModel_MembersInjector's static setters.
 * The factory keeps no instance, so each get() builds a new model and reads every provider again.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreSaveModel_Factory implements Factory<PreSaveModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PreSaveModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PreSaveModel get() {
    // Injection follows construction, so the constructor cannot use mGson or mApplication.
    PreSaveModel instance = new PreSaveModel(repositoryManagerProvider.get());
    PreSaveModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PreSaveModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PreSaveModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PreSaveModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model holding only the repository manager; the two injected fields are null until
   * set.
   */
  public static PreSaveModel newInstance(IRepositoryManager repositoryManager) {
    return new PreSaveModel(repositoryManager);
  }
}
