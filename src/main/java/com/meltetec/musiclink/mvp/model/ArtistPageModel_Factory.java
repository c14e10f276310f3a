/*
 * Builds ArtistPageModel instances. get() constructs the model with the repository manager, then
 * sets Gson and Application through the static setters of ArtistPageModel_MembersInjector. Values
 * come fresh from the providers on each call, and no instance is kept, so each get() returns a
 * separate model.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtistPageModel_Factory implements Factory<ArtistPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArtistPageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ArtistPageModel get() {
    // The model must exist before the setters below can assign its fields.
    ArtistPageModel instance = new ArtistPageModel(repositoryManagerProvider.get());
    ArtistPageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ArtistPageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ArtistPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ArtistPageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only; the injected fields remain null on this path.
   */
  public static ArtistPageModel newInstance(IRepositoryManager repositoryManager) {
    return new ArtistPageModel(repositoryManager);
  }
}
