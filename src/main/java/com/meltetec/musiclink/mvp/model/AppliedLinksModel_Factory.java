/*
 * Builds AppliedLinksModel instances from three providers. get() runs the constructor with the
 * repository manager, then sets the Gson and Application fields through the members injector's
 * static setters. Every call asks each provider again and returns a new model, since nothing is
 * cached here.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppliedLinksModel_Factory implements Factory<AppliedLinksModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AppliedLinksModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AppliedLinksModel get() {
    // Construction has to come first because both field setters write into an existing instance.
    AppliedLinksModel instance = new AppliedLinksModel(repositoryManagerProvider.get());
    AppliedLinksModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AppliedLinksModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same effect as the constructor; it stores the providers without
   * calling any of them.
   */
  public static AppliedLinksModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AppliedLinksModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the returned model keeps null Gson and Application until they
   * are injected separately.
   */
  public static AppliedLinksModel newInstance(IRepositoryManager repositoryManager) {
    return new AppliedLinksModel(repositoryManager);
  }
}
