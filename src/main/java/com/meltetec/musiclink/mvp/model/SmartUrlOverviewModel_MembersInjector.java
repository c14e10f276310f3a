/*
 * Fills the two injected fields of a SmartUrlOverviewModel, its Gson and its Application, after
 * the object already exists. An injector made by create() keeps one provider per field and reads
 * both on each injectMembers call. The static setters let other code inject without building an
 * injector.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartUrlOverviewModel_MembersInjector implements MembersInjector<SmartUrlOverviewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SmartUrlOverviewModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SmartUrlOverviewModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SmartUrlOverviewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SmartUrlOverviewModel instance) {
    // Gson is fetched and assigned before Application, so a provider that throws here leaves the
    // Application field untouched.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SmartUrlOverviewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SmartUrlOverviewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
