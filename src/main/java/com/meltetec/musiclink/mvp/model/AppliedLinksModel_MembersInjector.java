/*
 * Fills the two injected fields of an AppliedLinksModel that already exists. injectMembers takes
 * one value from each provider and passes it to the static setters, which the factory also calls
 * directly. The setters assign package-private fields, so this class has to stay in the model's
 * package.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppliedLinksModel_MembersInjector implements MembersInjector<AppliedLinksModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AppliedLinksModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AppliedLinksModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AppliedLinksModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before Application. The two are independent, so the order has no effect.
   */
  @Override
  public void injectMembers(AppliedLinksModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment with no check; a null argument leaves the field null.
   */
  public static void injectMGson(AppliedLinksModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AppliedLinksModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
