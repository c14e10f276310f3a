/*
 * Fills the Gson and Application dependencies of an already-built LinkEditModel by writing its
 * package-private fields directly. injectMembers reads both providers on every call. The static
 * setters let LinkEditModel_Factory pass in values it has already obtained.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkEditModel_MembersInjector implements MembersInjector<LinkEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LinkEditModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LinkEditModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LinkEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LinkEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Overwrites any earlier value without a null check, so passing null leaves the field null.
   */
  public static void injectMGson(LinkEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LinkEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
