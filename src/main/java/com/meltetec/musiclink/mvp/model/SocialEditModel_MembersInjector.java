/*
 * Injects the Gson and Application fields into a SocialEditModel that was already built. An
 * instance made by create() holds one provider per field. On each injectMembers call it asks both
 * providers for a value and hands each to the matching static setter.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialEditModel_MembersInjector implements MembersInjector<SocialEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SocialEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SocialEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SocialEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SocialEditModel instance) {
    // Gson is assigned first, so if the Application provider then throws, the model is left with
    // only mGson set.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SocialEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SocialEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
