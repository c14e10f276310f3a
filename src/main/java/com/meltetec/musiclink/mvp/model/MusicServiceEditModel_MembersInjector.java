/*
 * Fills the Gson and Application fields of an existing MusicServiceEditModel from two providers.
 * MusicServiceEditModel_Factory calls the same static setters, so both paths write the same
 * fields. Any value passed in, including null, is stored as is.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicServiceEditModel_MembersInjector implements MembersInjector<MusicServiceEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MusicServiceEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MusicServiceEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MusicServiceEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MusicServiceEditModel instance) {
    // Gson is written before Application. The providers are read on each call, so injecting the
    // same model twice replaces both fields with the newly provided values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MusicServiceEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MusicServiceEditModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
