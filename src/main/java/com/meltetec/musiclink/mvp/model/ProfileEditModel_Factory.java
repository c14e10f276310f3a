/*
 * Builds ProfileEditModel objects for Dagger. get() takes a repository manager from its provider
 * and passes it to the constructor. It then sets the Gson and Application fields through
 * ProfileEditModel_MembersInjector. Construction has to come first, because those fields exist
 * only once the object has been built. Each get() call makes a new instance, and any reuse is left
 * to whatever holds this factory.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditModel_Factory implements Factory<ProfileEditModel> {
  /**
   * Source of the only constructor argument; it is asked once per get() call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProfileEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProfileEditModel get() {
    ProfileEditModel instance = new ProfileEditModel(repositoryManagerProvider.get());
    ProfileEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Application is set after Gson; neither setter reads the other field, so this order carries
    // no dependency.
    ProfileEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProfileEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProfileEditModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls the constructor only, so mGson and mApplication stay null until the caller injects them
   * separately.
   */
  public static ProfileEditModel newInstance(IRepositoryManager repositoryManager) {
    return new ProfileEditModel(repositoryManager);
  }
}
