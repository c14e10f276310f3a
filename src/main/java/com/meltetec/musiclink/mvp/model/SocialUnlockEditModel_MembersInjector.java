/*
 * Injects Gson and Application into an already constructed SocialUnlockEditModel. The stored
 * providers are queried on each injectMembers call, Gson first. Their results are passed to the
 * two static setters, which SocialUnlockEditModel_Factory also uses directly.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialUnlockEditModel_MembersInjector implements MembersInjector<SocialUnlockEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SocialUnlockEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SocialUnlockEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SocialUnlockEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SocialUnlockEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SocialUnlockEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns the field as given, overwriting any prior value. Passing null clears it, which is what
   * the model's onDestroy also does for both fields.
   */
  public static void injectMApplication(SocialUnlockEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
