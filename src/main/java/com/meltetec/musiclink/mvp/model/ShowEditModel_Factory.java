/*
 * Makes ShowEditModel objects for Dagger. get() builds a model with the repository manager, then
 * sets its Gson and Application fields through ShowEditModel_MembersInjector. Because only
 * providers are stored, each get() call creates a new model and calls each provider once more.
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
public final class ShowEditModel_Factory implements Factory<ShowEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShowEditModel get() {
    // Fields can only be written onto an existing object, so the model is built first; between
    // this line and the two inject calls, mGson and mApplication are still null.
    ShowEditModel instance = newInstance(repositoryManagerProvider.get());
    ShowEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShowEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShowEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds a model through the constructor alone, without filling mGson or mApplication.
  public static ShowEditModel newInstance(IRepositoryManager repositoryManager) {
    return new ShowEditModel(repositoryManager);
  }
}
