/*
 * Fills the Gson and Application fields of an already constructed SetPwdModel. It does this either
 * through injectMembers with its stored providers or through the static inject methods, which
 * SetPwdModel_Factory calls directly.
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
public final class SetPwdModel_MembersInjector implements MembersInjector<SetPwdModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetPwdModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SetPwdModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SetPwdModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SetPwdModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SetPwdModel instance, Gson mGson) {
    // This assigns the field directly, so mGson in SetPwdModel has to stay non-private and in this
    // package; renaming or hiding it breaks this line.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SetPwdModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
