/*
 * Assigns the Gson and Application fields of a MusicInfoEditModel that is already constructed,
 * taking each from a stored provider. MusicInfoEditModel_Factory uses the same static setters
 * directly, so both routes write the same fields. Neither setter checks for null.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicInfoEditModel_MembersInjector implements MembersInjector<MusicInfoEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MusicInfoEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MusicInfoEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MusicInfoEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MusicInfoEditModel instance) {
    // Gson is set before Application. A second call on the same instance fetches both again from
    // the providers and replaces the earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MusicInfoEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MusicInfoEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
