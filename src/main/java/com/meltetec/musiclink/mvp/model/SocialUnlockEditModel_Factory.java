/*
 * Supplies fully injected SocialUnlockEditModel objects. get() constructs one from the repository
 * manager provider, then sets its Gson and Application fields using the static setters of
 * SocialUnlockEditModel_MembersInjector, without needing an injector instance. The static
 * newInstance and create methods let callers build the model or the factory directly.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialUnlockEditModel_Factory implements Factory<SocialUnlockEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SocialUnlockEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SocialUnlockEditModel get() {
    // Each call makes a new model. Because the fields are filled only after construction, the
    // constructor cannot rely on them. If a later provider throws, the partly filled model is
    // never returned.
    SocialUnlockEditModel instance = newInstance(repositoryManagerProvider.get());
    SocialUnlockEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SocialUnlockEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SocialUnlockEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SocialUnlockEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SocialUnlockEditModel newInstance(IRepositoryManager repositoryManager) {
    return new SocialUnlockEditModel(repositoryManager);
  }
}
