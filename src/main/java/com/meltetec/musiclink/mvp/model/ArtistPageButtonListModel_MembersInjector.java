/*
 * Injects Gson and Application into an ArtistPageButtonListModel that has already been
 * constructed. injectMembers calls each provider once and routes the values through the static
 * setters, which the factory also uses after construction. Those setters write package-private
 * fields, so this class must share the model's package.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtistPageButtonListModel_MembersInjector implements MembersInjector<ArtistPageButtonListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArtistPageButtonListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ArtistPageButtonListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ArtistPageButtonListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Provider calls happen here, on every injection, not when the injector is created.
   */
  @Override
  public void injectMembers(ArtistPageButtonListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns as given; a null Gson is stored as null.
   */
  public static void injectMGson(ArtistPageButtonListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Replaces any Application already set on the model.
   */
  public static void injectMApplication(ArtistPageButtonListModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
