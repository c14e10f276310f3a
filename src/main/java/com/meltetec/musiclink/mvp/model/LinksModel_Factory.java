/*
 * Builds a LinksModel in two steps. The constructor receives the repository manager, and then the
 * Gson and Application fields are set through the static setters of LinksModel_MembersInjector.
 * The three providers are stored at construction and each is asked once per get() call, so whether
 * repeated calls share objects depends on how those providers are scoped.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinksModel_Factory implements Factory<LinksModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LinksModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LinksModel get() {
    // The instance must exist before its fields can be set, so constructor injection comes first.
    // If any provider throws, get() fails and returns no model.
    LinksModel instance = new LinksModel(repositoryManagerProvider.get());
    LinksModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LinksModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LinksModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LinksModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model with only the repository manager. mGson and mApplication stay null unless they
   * are set afterwards through the members injector.
   */
  public static LinksModel newInstance(IRepositoryManager repositoryManager) {
    return new LinksModel(repositoryManager);
  }
}
