/*
 * Injects Gson and Application into a GoogleAnalyticsModel that is already constructed.
 * injectMembers asks each provider once per call and assigns the result through the static
 * setters. GoogleAnalyticsModel_Factory calls the same setters, so both paths set the fields the
 * same way.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleAnalyticsModel_MembersInjector implements MembersInjector<GoogleAnalyticsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GoogleAnalyticsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GoogleAnalyticsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GoogleAnalyticsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GoogleAnalyticsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so a null Gson passed here is stored as null with no check.
   */
  public static void injectMGson(GoogleAnalyticsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GoogleAnalyticsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
