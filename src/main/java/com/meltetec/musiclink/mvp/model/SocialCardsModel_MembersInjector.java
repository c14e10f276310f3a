/*
 * Sets the Gson and Application fields of an existing SocialCardsModel. injectMembers reads both
 * stored providers on each call and passes the values to the static setters, which
 * SocialCardsModel_Factory also calls directly after construction.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialCardsModel_MembersInjector implements MembersInjector<SocialCardsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SocialCardsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SocialCardsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SocialCardsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SocialCardsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, replacing any earlier value with no null check,
   * which is why this class shares the model's package.
   */
  public static void injectMGson(SocialCardsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SocialCardsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
