/*
 * Assigns Gson and Application to an IconLibraryModel that was built elsewhere. injectMembers asks
 * each provider for a value and passes it to the matching static setter. IconLibraryModel_Factory
 * calls those setters itself, so injectMembers is not on the factory's path.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconLibraryModel_MembersInjector implements MembersInjector<IconLibraryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IconLibraryModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IconLibraryModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IconLibraryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IconLibraryModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(IconLibraryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Plain field write with no null check. It compiles because the field has package access and
   * this class sits in the same package.
   */
  public static void injectMApplication(IconLibraryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
