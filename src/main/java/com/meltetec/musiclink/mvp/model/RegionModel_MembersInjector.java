/*
 * Writes the Gson and Application fields of an already built RegionModel. injectMembers reads each
 * provider once and passes the value to a static setter. RegionModel_Factory calls the same
 * setters after construction. The assignments reach the package-private fields only because this
 * injector is in RegionModel's package.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegionModel_MembersInjector implements MembersInjector<RegionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RegionModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RegionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RegionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RegionModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // Independent of the Gson assignment above; swapping them would change nothing here.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RegionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RegionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
