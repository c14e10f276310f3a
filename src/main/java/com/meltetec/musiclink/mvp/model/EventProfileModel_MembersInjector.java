/*
 * Sets the two injected fields of an existing EventProfileModel. injectMembers reads one value
 * from each stored provider and passes it to the static setters. EventProfileModel_Factory calls
 * those same setters directly after the constructor.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventProfileModel_MembersInjector implements MembersInjector<EventProfileModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EventProfileModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EventProfileModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EventProfileModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EventProfileModel instance) {
    // Each call pulls new values from the providers and overwrites both fields, Gson first, then
    // Application. Injecting again after onDestroy restores the fields it cleared.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EventProfileModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(EventProfileModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
