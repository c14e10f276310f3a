/*
 * Produces LinkSearchModel objects for Dagger in two steps. First it constructs the model with the
 * repository manager. Then it injects the Gson and Application fields through
 * LinkSearchModel_MembersInjector's static setters. The three providers are held as given and only
 * read inside get().
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkSearchModel_Factory implements Factory<LinkSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LinkSearchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LinkSearchModel get() {
    // A new object comes back on each call, and the providers are read each time. The fields are
    // set after the constructor returns, so they are still null while it runs.
    LinkSearchModel instance = new LinkSearchModel(repositoryManagerProvider.get());
    LinkSearchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LinkSearchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LinkSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LinkSearchModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication until someone
   * injects them.
   */
  public static LinkSearchModel newInstance(IRepositoryManager repositoryManager) {
    return new LinkSearchModel(repositoryManager);
  }
}
