/*
 * Writes Gson and Application into an existing TicketEditModel. injectMembers asks each provider
 * once per call and hands the value to a static setter. Those setters assign the fields directly
 * and are also what TicketEditModel_Factory calls after construction.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketEditModel_MembersInjector implements MembersInjector<TicketEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TicketEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TicketEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TicketEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TicketEditModel instance) {
    // An exception from the Application provider comes after mGson is set, leaving the model only
    // half injected.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TicketEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TicketEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
