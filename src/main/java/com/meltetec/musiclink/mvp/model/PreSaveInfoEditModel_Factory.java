/*
 * Produces PreSaveInfoEditModel instances for Dagger. get() calls the constructor with the
 * repository manager, then sets the Gson and Application fields using the static setters of
 * PreSaveInfoEditModel_MembersInjector. Nothing is cached here, so each get() returns a new model
 * and queries all three providers again.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreSaveInfoEditModel_Factory implements Factory<PreSaveInfoEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PreSaveInfoEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PreSaveInfoEditModel get() {
    // Because fields are set only after this line, the constructor would observe mGson and
    // mApplication as null.
    PreSaveInfoEditModel instance = new PreSaveInfoEditModel(repositoryManagerProvider.get());
    PreSaveInfoEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PreSaveInfoEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PreSaveInfoEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PreSaveInfoEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the repository manager is supplied; the Gson and Application fields stay null until
   * injection.
   */
  public static PreSaveInfoEditModel newInstance(IRepositoryManager repositoryManager) {
    return new PreSaveInfoEditModel(repositoryManager);
  }
}
