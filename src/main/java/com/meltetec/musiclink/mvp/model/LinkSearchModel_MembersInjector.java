/*
 * Injects Gson and Application into an existing LinkSearchModel by assigning its package-private
 * fields. Dagger can call injectMembers, which reads both providers. The factory calls the static
 * setters directly with values it has already fetched.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkSearchModel_MembersInjector implements MembersInjector<LinkSearchModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LinkSearchModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LinkSearchModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LinkSearchModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LinkSearchModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment: any earlier value is overwritten, and a null argument is stored as null.
   */
  public static void injectMGson(LinkSearchModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LinkSearchModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
