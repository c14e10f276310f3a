/*
 * Fills the Gson and Application fields of a LinksModel that already exists, taking each value
 * from its provider. The static setters are also called directly by LinksModel_Factory, so both
 * paths write the same package-visible fields. Each setter assigns whatever it is given, including
 * null.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinksModel_MembersInjector implements MembersInjector<LinksModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LinksModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LinksModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LinksModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LinksModel instance) {
    // Gson is set before Application. The providers are asked again on every call, so injecting
    // the same instance twice overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LinksModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LinksModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
