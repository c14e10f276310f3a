/*
 * Sets the Gson and Application fields of a SmartUrlModel that already exists. injectMembers reads
 * the stored providers, and the static inject methods accept ready values from
 * SmartUrlModel_Factory.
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
public final class SmartUrlModel_MembersInjector implements MembersInjector<SmartUrlModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SmartUrlModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SmartUrlModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SmartUrlModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SmartUrlModel instance) {
    // Both providers are called again on every injectMembers call, with Gson set first.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SmartUrlModel instance, Gson mGson) {
    // The assignment reaches the field directly, so SmartUrlModel.mGson has to stay non-private
    // and in this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SmartUrlModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
