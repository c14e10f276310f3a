/*
 * Fills the Gson and Application fields of an EventModel that is already built, using two Dagger
 * providers. injectMembers pulls one value from each provider per call and hands it to the static
 * setters. A factory can also call those setters directly after running the constructor.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventModel_MembersInjector implements MembersInjector<EventModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EventModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EventModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EventModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EventModel instance) {
    // Each call pulls new values from the providers, so calling it twice reassigns both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EventModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(EventModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
