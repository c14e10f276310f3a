/*
 * Injects Gson and Application into an existing ArtistPageModel. injectMembers takes one value
 * from each provider and passes it to the matching static setter, which the factory also calls
 * after construction. The setters reach package-private fields, so this class must stay in the
 * model's package.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtistPageModel_MembersInjector implements MembersInjector<ArtistPageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArtistPageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ArtistPageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ArtistPageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Provider lookups happen per call, so repeated injection can swap in new values.
   */
  @Override
  public void injectMembers(ArtistPageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment; no null check.
   */
  public static void injectMGson(ArtistPageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Replaces the model's Application reference unconditionally.
   */
  public static void injectMApplication(ArtistPageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
