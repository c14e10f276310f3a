/*
 * Builds SocialUnlockModel objects: the constructor receives the repository manager, and the Gson
 * and Application fields are then assigned through the static setters of
 * SocialUnlockModel_MembersInjector. Nothing is read from the providers until get() is called.
 * Every call reads all three again and constructs a new model.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialUnlockModel_Factory implements Factory<SocialUnlockModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SocialUnlockModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SocialUnlockModel get() {
    // The model exists before its fields are set, so the SocialUnlockModel constructor sees mGson
    // and mApplication as null. Only the object returned below has both assigned.
    SocialUnlockModel instance = newInstance(repositoryManagerProvider.get());
    SocialUnlockModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SocialUnlockModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SocialUnlockModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SocialUnlockModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SocialUnlockModel newInstance(IRepositoryManager repositoryManager) {
    return new SocialUnlockModel(repositoryManager);
  }
}
