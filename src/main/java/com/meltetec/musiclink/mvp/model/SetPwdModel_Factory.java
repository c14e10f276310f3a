/*
 * Builds SetPwdModel objects for Dagger. get() constructs a model with the repository manager and
 * then sets its Gson and Application fields through the static methods of
 * SetPwdModel_MembersInjector. The factory holds no instance, so each get() call makes a new model
 * and asks all three providers again.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetPwdModel_Factory implements Factory<SetPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetPwdModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SetPwdModel get() {
    // The model must exist before its fields can be assigned, so construction comes first; mGson
    // and mApplication stay null until both inject calls below have run.
    SetPwdModel instance = newInstance(repositoryManagerProvider.get());
    SetPwdModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SetPwdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SetPwdModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SetPwdModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SetPwdModel newInstance(IRepositoryManager repositoryManager) {
    return new SetPwdModel(repositoryManager);
  }
}
