/*
 * Fills the Gson and Application fields of a LandingPageModel that already exists. injectMembers
 * asks each stored provider for a value on every call and passes it to the static setters.
 * LandingPageModel_Factory also calls those setters directly after construction.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingPageModel_MembersInjector implements MembersInjector<LandingPageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LandingPageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LandingPageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LandingPageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LandingPageModel instance) {
    // Gson is set first, so if its provider throws, Application is left untouched.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LandingPageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Direct field write at package level with no check, so a null argument is stored as null.
   */
  public static void injectMApplication(LandingPageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
