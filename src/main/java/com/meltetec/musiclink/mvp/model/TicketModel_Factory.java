/*
 * Makes TicketModel objects: the constructor gets the repository manager, then the static setters
 * of TicketModel_MembersInjector write Gson and Application into the new object. Each get() calls
 * all three providers and returns a fresh model. Sharing one instance across the activity depends
 * on the scoped component around this factory.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketModel_Factory implements Factory<TicketModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TicketModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TicketModel get() {
    // Construction has to precede the two field writes, since they assign into the returned
    // instance.
    TicketModel instance = newInstance(repositoryManagerProvider.get());
    TicketModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TicketModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TicketModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TicketModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TicketModel newInstance(IRepositoryManager repositoryManager) {
    return new TicketModel(repositoryManager);
  }
}
