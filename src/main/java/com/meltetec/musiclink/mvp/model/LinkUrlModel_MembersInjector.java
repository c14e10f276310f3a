package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects Gson and Application into an already-built LinkUrlModel by assigning its package-private
 * fields. injectMembers reads both providers each time. The static setters serve
 * LinkUrlModel_Factory, which already has the values in hand.
 */
public final class LinkUrlModel_MembersInjector implements MembersInjector<LinkUrlModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LinkUrlModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LinkUrlModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LinkUrlModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LinkUrlModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write with no null check; a second call replaces the first value.
   */
  public static void injectMGson(LinkUrlModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LinkUrlModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
