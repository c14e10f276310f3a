/*
 * Dagger factory that builds a ButtonEditModel in two steps. It first calls the constructor with
 * the repository manager from its provider. It then assigns the Gson and Application fields
 * through the static setters of ButtonEditModel_MembersInjector. Each get() call asks all three
 * providers again and returns a new instance.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonEditModel_Factory implements Factory<ButtonEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ButtonEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ButtonEditModel get() {
    // Construction has to come first because the field setters need an existing instance to write
    // into.
    ButtonEditModel instance = newInstance(repositoryManagerProvider.get());
    ButtonEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ButtonEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ButtonEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ButtonEditModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so its Gson and Application fields stay null until
   * something injects them.
   */
  public static ButtonEditModel newInstance(IRepositoryManager repositoryManager) {
    return new ButtonEditModel(repositoryManager);
  }
}
