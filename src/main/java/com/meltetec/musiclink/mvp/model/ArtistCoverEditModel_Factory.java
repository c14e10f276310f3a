/*
 * Supplies ArtistCoverEditModel instances. get() builds each one through the constructor with the
 * repository manager, then fills Gson and Application through the members injector's static
 * setters, taking a fresh value from each provider on every call. This class caches nothing, so
 * each get() yields a separate model.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtistCoverEditModel_Factory implements Factory<ArtistCoverEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArtistCoverEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ArtistCoverEditModel get() {
    // Construction precedes field injection because the setters need an object to write into.
    ArtistCoverEditModel instance = new ArtistCoverEditModel(repositoryManagerProvider.get());
    ArtistCoverEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ArtistCoverEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Keeps the providers without calling them; values are drawn only when get() runs.
   */
  public static ArtistCoverEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ArtistCoverEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the result has null Gson and Application until they are injected
   * some other way.
   */
  public static ArtistCoverEditModel newInstance(IRepositoryManager repositoryManager) {
    return new ArtistCoverEditModel(repositoryManager);
  }
}
