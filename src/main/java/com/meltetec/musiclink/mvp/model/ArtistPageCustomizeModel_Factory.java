/*
 * Produces ArtistPageCustomizeModel instances. get() builds the model with the repository manager
 * from the first provider, then injects Gson and Application through the static setters of
 * ArtistPageCustomizeModel_MembersInjector. Since the factory holds providers and no instance,
 * every get() call draws fresh values and returns a new model.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtistPageCustomizeModel_Factory implements Factory<ArtistPageCustomizeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArtistPageCustomizeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ArtistPageCustomizeModel get() {
    // Constructor first, then field setters, because the setters assign into the object this line
    // creates.
    ArtistPageCustomizeModel instance = new ArtistPageCustomizeModel(repositoryManagerProvider.get());
    ArtistPageCustomizeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ArtistPageCustomizeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers as given; none is called until get().
   */
  public static ArtistPageCustomizeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ArtistPageCustomizeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, so Gson and Application stay null on the returned model.
   */
  public static ArtistPageCustomizeModel newInstance(IRepositoryManager repositoryManager) {
    return new ArtistPageCustomizeModel(repositoryManager);
  }
}
