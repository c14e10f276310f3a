/*
 * Dagger factory for CoverEditModel. It builds the model with the repository manager from its
 * provider, then sets the Gson and Application fields through CoverEditModel_MembersInjector's
 * static setters. Every get() call reads all three providers again and returns a new instance.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoverEditModel_Factory implements Factory<CoverEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CoverEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CoverEditModel get() {
    // Construction comes before field injection because the setters write into this instance.
    CoverEditModel instance = newInstance(repositoryManagerProvider.get());
    CoverEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CoverEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CoverEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CoverEditModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection is skipped here, so Gson and Application stay null on the returned model.
   */
  public static CoverEditModel newInstance(IRepositoryManager repositoryManager) {
    return new CoverEditModel(repositoryManager);
  }
}
