/*
 * Fills the two @Inject fields of an already constructed ButtonEditModel. injectMembers takes one
 * value from each provider and assigns it. The static setters assign a value the caller already
 * holds, and ButtonEditModel_Factory calls them right after construction.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonEditModel_MembersInjector implements MembersInjector<ButtonEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ButtonEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ButtonEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ButtonEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ButtonEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ButtonEditModel instance, Gson mGson) {
    // Writes the package-private field directly, which compiles only because this class is in the
    // model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ButtonEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
