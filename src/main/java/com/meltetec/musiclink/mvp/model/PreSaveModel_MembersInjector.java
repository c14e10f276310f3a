/*
 * Sets the Gson and Application @Inject fields of PreSaveModel. injectMembers takes one value from
 * each provider per call and passes it to the static setters. PreSaveModel_Factory also calls
 * those setters on each model it constructs.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSaveModel_MembersInjector implements MembersInjector<PreSaveModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PreSaveModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PreSaveModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PreSaveModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PreSaveModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This direct write compiles only because the field is non-private and the class shares the
   * model's package.
   */
  public static void injectMGson(PreSaveModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PreSaveModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
