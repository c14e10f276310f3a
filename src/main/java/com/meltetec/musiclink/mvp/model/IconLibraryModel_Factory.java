/*
 * Creates IconLibraryModel objects for Dagger. The constructor takes the repository manager, then
 * the static setters of IconLibraryModel_MembersInjector assign Gson and Application. Providers
 * are held until get() is called, and each call returns a separate instance.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IconLibraryModel_Factory implements Factory<IconLibraryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IconLibraryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IconLibraryModel get() {
    // The repository manager is pulled first, then Gson, then Application. If a provider throws,
    // the build stops before the later ones are read.
    IconLibraryModel instance = new IconLibraryModel(repositoryManagerProvider.get());
    IconLibraryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IconLibraryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IconLibraryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IconLibraryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the returned model has no Gson or Application until something
   * injects them.
   */
  public static IconLibraryModel newInstance(IRepositoryManager repositoryManager) {
    return new IconLibraryModel(repositoryManager);
  }
}
