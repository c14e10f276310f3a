/*
 * Fills the package-visible Gson and Application @Inject fields of PreSaveInfoEditModel.
 * injectMembers fetches one value from each provider per call and stores it through the static
 * setters. The matching factory calls the same setters directly when it builds a model.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSaveInfoEditModel_MembersInjector implements MembersInjector<PreSaveInfoEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PreSaveInfoEditModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PreSaveInfoEditModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PreSaveInfoEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PreSaveInfoEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, which requires this class to sit in the model's package and the
   * field to be non-private.
   */
  public static void injectMGson(PreSaveInfoEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PreSaveInfoEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
