/*
 * Fills the Gson and Application fields of an existing SmartEditModel. injectMembers takes both
 * values from the stored providers, and the static methods let SmartEditModel_Factory pass in
 * values it has already obtained.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartEditModel_MembersInjector implements MembersInjector<SmartEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SmartEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SmartEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SmartEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SmartEditModel instance) {
    // Each call fetches new values from both providers, setting Gson before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SmartEditModel instance, Gson mGson) {
    // Writing the field directly requires SmartEditModel.mGson to remain non-private and in this
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SmartEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
