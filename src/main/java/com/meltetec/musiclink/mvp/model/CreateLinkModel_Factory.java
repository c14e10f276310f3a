/*
 * Dagger factory for CreateLinkModel. It constructs the model with the repository manager from its
 * provider, then assigns the Gson and Application fields through CreateLinkModel_MembersInjector's
 * static setters. Each get() call reads all three providers again and yields a new instance.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateLinkModel_Factory implements Factory<CreateLinkModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CreateLinkModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CreateLinkModel get() {
    // The constructor must run first so the field setters have an instance to write into.
    CreateLinkModel instance = newInstance(repositoryManagerProvider.get());
    CreateLinkModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CreateLinkModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CreateLinkModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CreateLinkModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with no field injection done, so Gson and Application are null until set.
   */
  public static CreateLinkModel newInstance(IRepositoryManager repositoryManager) {
    return new CreateLinkModel(repositoryManager);
  }
}
