/*
 * Assigns Gson and Application into an existing LinkTypeThemeListModel by writing its
 * package-private fields. injectMembers fetches both values from the providers. The static setters
 * let the factory inject values it already holds without building an injector instance.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkTypeThemeListModel_MembersInjector implements MembersInjector<LinkTypeThemeListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LinkTypeThemeListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LinkTypeThemeListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LinkTypeThemeListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LinkTypeThemeListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Overwrites the field unconditionally; a null Gson is stored as null.
   */
  public static void injectMGson(LinkTypeThemeListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LinkTypeThemeListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
