/*
 * Builds complete SocialCardsModel objects for the Dagger graph. get() first runs the constructor
 * with a repository manager, then sets the Gson and Application fields through the static setters
 * of SocialCardsModel_MembersInjector. Every get() call yields a new object, since newInstance
 * always calls the constructor.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialCardsModel_Factory implements Factory<SocialCardsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SocialCardsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SocialCardsModel get() {
    // The fields are set only after the constructor returns, so the SocialCardsModel constructor
    // must not read mGson or mApplication, which are still null there. The providers are read in
    // this order: repository manager, Gson, Application.
    SocialCardsModel instance = newInstance(repositoryManagerProvider.get());
    SocialCardsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SocialCardsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SocialCardsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SocialCardsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SocialCardsModel newInstance(IRepositoryManager repositoryManager) {
    return new SocialCardsModel(repositoryManager);
  }
}
