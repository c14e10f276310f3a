/*
 * Produces MusicInfoEditModel objects. The repository manager is passed to the constructor, and
 * then Gson and Application are written through the MusicInfoEditModel_MembersInjector static
 * setters. Each get() reads all three providers exactly once. Whether objects are shared across
 * calls is left to the providers' own scoping.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicInfoEditModel_Factory implements Factory<MusicInfoEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MusicInfoEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MusicInfoEditModel get() {
    // The field setters need an instance, so constructing it is the first step. If a provider
    // throws, no model is returned.
    MusicInfoEditModel instance = new MusicInfoEditModel(repositoryManagerProvider.get());
    MusicInfoEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MusicInfoEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MusicInfoEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MusicInfoEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, leaving mGson and mApplication null until they are
   * set another way.
   */
  public static MusicInfoEditModel newInstance(IRepositoryManager repositoryManager) {
    return new MusicInfoEditModel(repositoryManager);
  }
}
