/*
 * Writes the Gson and Application dependencies into a constructed LinkStatisticsModel through its
 * package-private fields. injectMembers pulls fresh values from both providers. The static setters
 * are shared with LinkStatisticsModel_Factory so both paths assign the fields the same way.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkStatisticsModel_MembersInjector implements MembersInjector<LinkStatisticsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LinkStatisticsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LinkStatisticsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LinkStatisticsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LinkStatisticsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns directly with no null check; a later call replaces the earlier value.
   */
  public static void injectMGson(LinkStatisticsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LinkStatisticsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
