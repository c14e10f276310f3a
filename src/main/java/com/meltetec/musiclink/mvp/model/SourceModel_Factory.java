/*
 * Builds a SourceModel in two steps: the constructor gets the repository manager, then the static
 * setters of SourceModel_MembersInjector write Gson and Application into the new object. get()
 * asks the three providers afresh each time and returns a new model. Keeping one instance per
 * fragment depends on the scoped component that wraps this factory.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SourceModel_Factory implements Factory<SourceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SourceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SourceModel get() {
    SourceModel instance = newInstance(repositoryManagerProvider.get());
    SourceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SourceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SourceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SourceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs only; a model obtained here has null mGson and mApplication until the setters run,
   * as get() does next.
   */
  public static SourceModel newInstance(IRepositoryManager repositoryManager) {
    return new SourceModel(repositoryManager);
  }
}
