/*
 * Assigns the Gson and Application @Inject fields of PreSaveEditModel. injectMembers pulls one
 * value from each provider per call and hands it to the static setters. PreSaveEditModel_Factory
 * also uses those setters right after it constructs a model.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSaveEditModel_MembersInjector implements MembersInjector<PreSaveEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PreSaveEditModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PreSaveEditModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PreSaveEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PreSaveEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The direct assignment works only because this class is in the model's package and the field
   * has default access.
   */
  public static void injectMGson(PreSaveEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PreSaveEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
