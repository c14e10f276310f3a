/*
 * Makes LinkTypeThemeListModel objects for Dagger. It stores three providers, and in get() it
 * constructs the model with the repository manager, then fills the Gson and Application fields
 * through the members injector's static setters. Fields cannot be injected before the constructor
 * has produced the instance.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkTypeThemeListModel_Factory implements Factory<LinkTypeThemeListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LinkTypeThemeListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LinkTypeThemeListModel get() {
    // Returns a new model on every call after reading each provider. The factory itself keeps no
    // reference to what it built.
    LinkTypeThemeListModel instance = new LinkTypeThemeListModel(repositoryManagerProvider.get());
    LinkTypeThemeListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LinkTypeThemeListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LinkTypeThemeListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LinkTypeThemeListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so mGson and mApplication start out null here.
   */
  public static LinkTypeThemeListModel newInstance(IRepositoryManager repositoryManager) {
    return new LinkTypeThemeListModel(repositoryManager);
  }
}
