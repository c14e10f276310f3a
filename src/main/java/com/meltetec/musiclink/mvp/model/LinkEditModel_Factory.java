/*
 * Creates LinkEditModel objects for Dagger. get() passes the repository manager to the
 * constructor, then sets the Gson and Application fields through the members injector's static
 * setters. Construction has to come first, because field injection needs an instance to write
 * into.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkEditModel_Factory implements Factory<LinkEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LinkEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LinkEditModel get() {
    // Every call builds a fresh instance and reads all three providers again. Nothing is cached
    // here, so any single-instance behaviour for the activity scope must come from whatever wraps
    // this factory.
    LinkEditModel instance = new LinkEditModel(repositoryManagerProvider.get());
    LinkEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LinkEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LinkEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LinkEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor. mGson and mApplication stay null unless the caller injects them
   * afterwards.
   */
  public static LinkEditModel newInstance(IRepositoryManager repositoryManager) {
    return new LinkEditModel(repositoryManager);
  }
}
