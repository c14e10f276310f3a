/*
 * Builds ServiceModel objects. get() passes the repository manager into the constructor, then
 * fills mGson and mApplication through ServiceModel_MembersInjector. It has to construct first so
 * the setters have an object to write to. Each get() call yields a new instance and reads every
 * provider again.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModel_Factory implements Factory<ServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServiceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ServiceModel get() {
    // Fields are not set yet; the two setters below supply them.
    ServiceModel instance = new ServiceModel(repositoryManagerProvider.get());
    ServiceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ServiceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ServiceModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves field injection out, so mGson and mApplication stay null.
   */
  public static ServiceModel newInstance(IRepositoryManager repositoryManager) {
    return new ServiceModel(repositoryManager);
  }
}
