/*
 * Fills the Gson and Application fields of an existing SourceModel. injectMembers draws one value
 * from each provider per call and passes it to two static setters, which SourceModel_Factory also
 * calls directly after constructing the model.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SourceModel_MembersInjector implements MembersInjector<SourceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SourceModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SourceModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SourceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SourceModel instance) {
    // The two writes are independent; a failing Application provider leaves mGson already
    // assigned.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SourceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SourceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
