/*
 * Writes Gson and Application into a SocialUnlockOverviewModel after its constructor has run.
 * injectMembers takes one value from each provider per call and passes it to the static setters,
 * which assign the package-visible fields directly. SocialUnlockOverviewModel_Factory calls those
 * setters itself rather than going through an injector instance.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialUnlockOverviewModel_MembersInjector implements MembersInjector<SocialUnlockOverviewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SocialUnlockOverviewModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SocialUnlockOverviewModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SocialUnlockOverviewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SocialUnlockOverviewModel instance) {
    // Gson is written first, so an exception from the Application provider leaves the model with
    // mGson set and mApplication still null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SocialUnlockOverviewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SocialUnlockOverviewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
