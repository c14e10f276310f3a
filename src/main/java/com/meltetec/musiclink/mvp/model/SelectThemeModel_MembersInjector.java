/*
 * Assigns the Gson and Application fields of a built SelectThemeModel. injectMembers takes one
 * value from each provider and passes it to a static setter. SelectThemeModel_Factory reuses those
 * setters right after construction. The direct writes rely on the fields being package-private and
 * on this class being in the same package.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectThemeModel_MembersInjector implements MembersInjector<SelectThemeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectThemeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SelectThemeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SelectThemeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SelectThemeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // Order relative to the Gson setter does not matter; neither reads the other.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SelectThemeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SelectThemeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
