/*
 * Creates SelectThemeModel instances. It runs the constructor with the provided repository manager
 * and then sets mGson and mApplication via SelectThemeModel_MembersInjector. Setting the fields
 * depends on the object already existing. Nothing is cached, so each get() call returns a new
 * model built from fresh provider reads.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectThemeModel_Factory implements Factory<SelectThemeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectThemeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SelectThemeModel get() {
    // At this point only the repository manager is in place; both fields are still null.
    SelectThemeModel instance = new SelectThemeModel(repositoryManagerProvider.get());
    SelectThemeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SelectThemeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SelectThemeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectThemeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only, so mGson and mApplication stay null until injected some other way.
   */
  public static SelectThemeModel newInstance(IRepositoryManager repositoryManager) {
    return new SelectThemeModel(repositoryManager);
  }
}
