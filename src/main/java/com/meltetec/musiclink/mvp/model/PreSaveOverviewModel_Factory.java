/*
 * Builds PreSaveOverviewModel instances for Dagger. get() hands the repository manager to the
 * constructor, then sets the Gson and Application fields through the static setters of
 * PreSaveOverviewModel_MembersInjector. No instance is stored, so each get() call makes a new
 * model and pulls fresh values from all three providers.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreSaveOverviewModel_Factory implements Factory<PreSaveOverviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PreSaveOverviewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PreSaveOverviewModel get() {
    // The fields are injected only after construction, so the constructor would find mGson and
    // mApplication null.
    PreSaveOverviewModel instance = new PreSaveOverviewModel(repositoryManagerProvider.get());
    PreSaveOverviewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PreSaveOverviewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PreSaveOverviewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PreSaveOverviewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Supplies only the repository manager; the Gson and Application fields stay null until
   * something injects them.
   */
  public static PreSaveOverviewModel newInstance(IRepositoryManager repositoryManager) {
    return new PreSaveOverviewModel(repositoryManager);
  }
}
