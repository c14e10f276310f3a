/*
 * Creates LinkUrlModel objects for Dagger. get() constructs the model with the repository manager,
 * then injects Gson and Application through LinkUrlModel_MembersInjector's static setters. That
 * sequence is required because field injection writes into an object that must already exist.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkUrlModel_Factory implements Factory<LinkUrlModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LinkUrlModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LinkUrlModel get() {
    // Reads all three providers and returns a separate instance on each call. Nothing is cached in
    // this factory.
    LinkUrlModel instance = new LinkUrlModel(repositoryManagerProvider.get());
    LinkUrlModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LinkUrlModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LinkUrlModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LinkUrlModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, leaving mGson and mApplication null until they are injected.
   */
  public static LinkUrlModel newInstance(IRepositoryManager repositoryManager) {
    return new LinkUrlModel(repositoryManager);
  }
}
