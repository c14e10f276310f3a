/*
 * Creates MusicServiceEditModel instances. It passes the repository manager to the constructor and
 * then sets the Gson and Application fields through MusicServiceEditModel_MembersInjector's static
 * setters. The three providers are fixed at construction and each is read once per get(). Object
 * reuse across calls depends on how those providers are scoped.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicServiceEditModel_Factory implements Factory<MusicServiceEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MusicServiceEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MusicServiceEditModel get() {
    // The instance has to exist before its fields can be set. If a provider throws, get() ends
    // without a model.
    MusicServiceEditModel instance = new MusicServiceEditModel(repositoryManagerProvider.get());
    MusicServiceEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MusicServiceEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MusicServiceEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MusicServiceEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds from the repository manager alone. mGson and mApplication stay null until the members
   * injector fills them.
   */
  public static MusicServiceEditModel newInstance(IRepositoryManager repositoryManager) {
    return new MusicServiceEditModel(repositoryManager);
  }
}
