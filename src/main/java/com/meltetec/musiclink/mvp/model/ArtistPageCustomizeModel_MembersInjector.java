/*
 * Sets Gson and Application on an ArtistPageCustomizeModel that already exists. injectMembers
 * fetches one value per provider and passes each to its static setter, and the factory calls the
 * same setters right after construction. Because the target fields are package-private, this class
 * has to live in the model's package.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtistPageCustomizeModel_MembersInjector implements MembersInjector<ArtistPageCustomizeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArtistPageCustomizeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ArtistPageCustomizeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ArtistPageCustomizeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Draws from both providers on each call; injecting twice replaces both fields.
   */
  @Override
  public void injectMembers(ArtistPageCustomizeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Straight assignment with no validation of the argument.
   */
  public static void injectMGson(ArtistPageCustomizeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Overwrites the model's Application field, including with null.
   */
  public static void injectMApplication(ArtistPageCustomizeModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
