/*
 * Sets the injected Gson and Application fields on an ArtistCoverEditModel that already exists.
 * injectMembers draws one value from each provider and hands it to the static setters, and the
 * factory reuses those setters directly. The fields are package-private, which ties this class to
 * the model's package.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtistCoverEditModel_MembersInjector implements MembersInjector<ArtistCoverEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArtistCoverEditModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ArtistCoverEditModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ArtistCoverEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call takes new values from the providers, so injecting the same model twice can replace
   * its fields.
   */
  @Override
  public void injectMembers(ArtistCoverEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment with no null check.
   */
  public static void injectMGson(ArtistCoverEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Overwrites whatever Application the model held before.
   */
  public static void injectMApplication(ArtistCoverEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
