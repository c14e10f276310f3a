/*
 * Fills the two injected fields of a ProfileEditModel that has already been constructed.
 * injectMembers pulls a Gson and an Application from its providers and hands each one to a static
 * setter. ProfileEditModel_Factory also calls those setters directly. The setters write the
 * package-private fields as they are, which works only because this class is in ProfileEditModel's
 * package.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditModel_MembersInjector implements MembersInjector<ProfileEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProfileEditModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProfileEditModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ProfileEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ProfileEditModel instance) {
    // Each call asks the providers again, so the values set depend on how those providers are
    // bound.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ProfileEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProfileEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
