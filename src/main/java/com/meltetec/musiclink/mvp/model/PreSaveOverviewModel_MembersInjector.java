/*
 * Fills the two package-visible @Inject fields of PreSaveOverviewModel, the Gson and the
 * Application. injectMembers reads each provider once per call and assigns through the static
 * setters. The matching factory also invokes those setters right after building a model.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSaveOverviewModel_MembersInjector implements MembersInjector<PreSaveOverviewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PreSaveOverviewModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PreSaveOverviewModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PreSaveOverviewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PreSaveOverviewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which only compiles because this class shares the model's package
   * and the field is not private.
   */
  public static void injectMGson(PreSaveOverviewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PreSaveOverviewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
