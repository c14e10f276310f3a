/*
 * Sets the Gson and Application fields of an already built TicketModel. injectMembers takes one
 * value from each provider per call and passes it to the matching static setter, and
 * TicketModel_Factory calls those same setters right after construction.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketModel_MembersInjector implements MembersInjector<TicketModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TicketModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TicketModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TicketModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TicketModel instance) {
    // If the Application provider fails, mGson has already been written.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TicketModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TicketModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
