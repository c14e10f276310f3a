/*
 * Sets the Gson and Application fields of a ServiceModel that is already constructed.
 * injectMembers reads each provider once and hands the value to a static setter.
 * ServiceModel_Factory calls the same setters after construction. The setters write
 * package-private fields directly, which depends on this class sharing ServiceModel's package.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceModel_MembersInjector implements MembersInjector<ServiceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServiceModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ServiceModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ServiceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ServiceModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // Neither assignment reads the other field, so their order carries no dependency.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ServiceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ServiceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
