/*
 * Sets the Gson and Application fields of a ShowEditModel that already exists. injectMembers draws
 * the values from the stored providers, and ShowEditModel_Factory calls the static inject methods
 * with values it has already fetched.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowEditModel_MembersInjector implements MembersInjector<ShowEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShowEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ShowEditModel instance) {
    // Gson is set before Application, and each call fetches new values from the providers.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ShowEditModel instance, Gson mGson) {
    // The field is assigned directly, so ShowEditModel.mGson must stay non-private and in this
    // package for this line to compile.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShowEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
