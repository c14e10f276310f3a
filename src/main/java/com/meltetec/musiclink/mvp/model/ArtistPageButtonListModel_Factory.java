/*
 * Creates ArtistPageButtonListModel instances from three providers. get() constructs the model
 * with the repository manager, then injects Gson and Application through the static setters of the
 * matching members injector. Each get() pulls new values from every provider and returns a
 * distinct object, because the factory holds only providers and no instance.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtistPageButtonListModel_Factory implements Factory<ArtistPageButtonListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArtistPageButtonListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ArtistPageButtonListModel get() {
    // The constructor needs the repository manager up front; the other two values can be set only
    // once the object exists.
    ArtistPageButtonListModel instance = new ArtistPageButtonListModel(repositoryManagerProvider.get());
    ArtistPageButtonListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ArtistPageButtonListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static creator that wraps the given providers without calling them.
   */
  public static ArtistPageButtonListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ArtistPageButtonListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: the model returned has no Gson or Application until something injects
   * them.
   */
  public static ArtistPageButtonListModel newInstance(IRepositoryManager repositoryManager) {
    return new ArtistPageButtonListModel(repositoryManager);
  }
}
