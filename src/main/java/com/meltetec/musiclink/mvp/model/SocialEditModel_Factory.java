/*
 * Produces SocialEditModel objects: get() calls the one-argument constructor with the repository
 * manager from its provider, then fills mGson and mApplication via the static setters of
 * SocialEditModel_MembersInjector. create() and the public constructor only store the three
 * providers. No provider is read until get() runs, and each get() call creates a fresh model.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialEditModel_Factory implements Factory<SocialEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SocialEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SocialEditModel get() {
    // Construction happens before field injection, so code in the SocialEditModel constructor sees
    // mGson and mApplication as null.
    SocialEditModel instance = newInstance(repositoryManagerProvider.get());
    SocialEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SocialEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SocialEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SocialEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SocialEditModel newInstance(IRepositoryManager repositoryManager) {
    return new SocialEditModel(repositoryManager);
  }
}
