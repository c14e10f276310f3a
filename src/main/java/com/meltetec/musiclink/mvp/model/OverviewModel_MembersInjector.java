/*
 * Sets the Gson and Application fields of an OverviewModel that already exists, taking each value
 * from its provider. OverviewModel_Factory uses these same static setters, so there is one write
 * path for the fields. Null values are accepted and stored.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewModel_MembersInjector implements MembersInjector<OverviewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OverviewModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OverviewModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OverviewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OverviewModel instance) {
    // Gson is assigned before Application. Each call queries the providers again, so re-injecting
    // an instance overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OverviewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OverviewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
