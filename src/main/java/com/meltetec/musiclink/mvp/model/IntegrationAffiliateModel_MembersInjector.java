/*
 * Sets the Gson and Application fields on an existing IntegrationAffiliateModel. injectMembers
 * reads each provider once per call and passes the value to the static setters.
 * IntegrationAffiliateModel_Factory uses those same setters after calling the constructor, so both
 * routes fill the fields the same way.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationAffiliateModel_MembersInjector implements MembersInjector<IntegrationAffiliateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IntegrationAffiliateModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IntegrationAffiliateModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IntegrationAffiliateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IntegrationAffiliateModel instance) {
    // Gson is assigned before Application, so if the Gson provider throws, neither field changes.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(IntegrationAffiliateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IntegrationAffiliateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
