/*
 * Constructs a TicketEditModel with the repository manager, then writes Gson and Application into
 * it through the static setters of TicketEditModel_MembersInjector. Each get() calls all three
 * providers and returns a new model. The activity scope on TicketEditModel is applied by the
 * component that holds this factory.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketEditModel_Factory implements Factory<TicketEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TicketEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TicketEditModel get() {
    // Fields can only be written into an object that exists, so the constructor runs before the
    // two setters.
    TicketEditModel instance = newInstance(repositoryManagerProvider.get());
    TicketEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TicketEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TicketEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TicketEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose mGson and mApplication are still null.
   */
  public static TicketEditModel newInstance(IRepositoryManager repositoryManager) {
    return new TicketEditModel(repositoryManager);
  }
}
