/*
 * Builds PreSaveAnalysisModel instances for Dagger. get() passes the repository manager to the
 * constructor, then sets the Gson and Application fields through the static setters of
 * PreSaveAnalysisModel_MembersInjector. This class caches nothing, so each get() creates a new
 * model and reads all three providers again.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreSaveAnalysisModel_Factory implements Factory<PreSaveAnalysisModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PreSaveAnalysisModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PreSaveAnalysisModel get() {
    // The fields are injected only after the constructor returns, so the constructor would see
    // mGson and mApplication as null.
    PreSaveAnalysisModel instance = new PreSaveAnalysisModel(repositoryManagerProvider.get());
    PreSaveAnalysisModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PreSaveAnalysisModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PreSaveAnalysisModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PreSaveAnalysisModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with only the repository manager set; its Gson and Application fields stay
   * null until something injects them.
   */
  public static PreSaveAnalysisModel newInstance(IRepositoryManager repositoryManager) {
    return new PreSaveAnalysisModel(repositoryManager);
  }
}
