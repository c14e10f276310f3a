/*
 * Creates SmartUrlOverviewModel objects for Dagger. get() constructs the model with the repository
 * manager, then writes Gson and Application through the static methods of
 * SmartUrlOverviewModel_MembersInjector. No model is cached here, so every get() returns a new
 * instance and calls all three providers again.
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
public final class SmartUrlOverviewModel_Factory implements Factory<SmartUrlOverviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SmartUrlOverviewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SmartUrlOverviewModel get() {
    // The model is built before its fields are written, so mGson and mApplication are null inside
    // the constructor and until the two inject calls below finish.
    SmartUrlOverviewModel instance = newInstance(repositoryManagerProvider.get());
    SmartUrlOverviewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SmartUrlOverviewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SmartUrlOverviewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SmartUrlOverviewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // newInstance uses the constructor alone; a model made only this way keeps null mGson and
  // mApplication.
  public static SmartUrlOverviewModel newInstance(IRepositoryManager repositoryManager) {
    return new SmartUrlOverviewModel(repositoryManager);
  }
}
