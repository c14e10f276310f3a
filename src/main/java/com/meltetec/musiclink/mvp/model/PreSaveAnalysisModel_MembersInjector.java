/*
 * Sets the two package-visible @Inject fields of PreSaveAnalysisModel, which hold the Gson and the
 * Application. injectMembers reads each provider once per call and assigns through the static
 * setters. The matching factory also calls those setters directly on each model it builds.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSaveAnalysisModel_MembersInjector implements MembersInjector<PreSaveAnalysisModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PreSaveAnalysisModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PreSaveAnalysisModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PreSaveAnalysisModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PreSaveAnalysisModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which compiles only because this class shares the model's package
   * and the field is not private.
   */
  public static void injectMGson(PreSaveAnalysisModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PreSaveAnalysisModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
