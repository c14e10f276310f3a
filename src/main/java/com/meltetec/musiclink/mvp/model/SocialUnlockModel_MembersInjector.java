/*
 * Sets the Gson and Application fields of a SocialUnlockModel that already exists, through the
 * MembersInjector contract. injectMembers pulls one value from each provider per call and hands it
 * to the two static setters. Those setters write the fields directly and can also be called on
 * their own by code that constructs the model itself.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialUnlockModel_MembersInjector implements MembersInjector<SocialUnlockModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SocialUnlockModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SocialUnlockModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SocialUnlockModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SocialUnlockModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // If the Application provider throws, mGson has already been set, so a failed injection can
    // leave the model half filled.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SocialUnlockModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SocialUnlockModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
