package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies EventModel objects for Dagger. get() builds each with the repository manager, then
 * writes Gson and Application through EventModel_MembersInjector's static setters. create stores
 * the providers for later get() calls. newInstance only constructs, so both injected fields stay
 * null.
 */
public final class EventModel_Factory implements Factory<EventModel> {
    /**
     * Feeds the constructor; the Gson and Application providers are used solely for field
     * injection afterwards.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public EventModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
                              Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public EventModel get() {
        // The constructor must precede the setters, which need an instance; each get() returns a
        // distinct model with freshly provided values.
        EventModel instance = new EventModel(repositoryManagerProvider.get());
        EventModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        EventModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static EventModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new EventModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Field injection is skipped here, so the caller must set mGson and mApplication if it needs
     * them.
     */
    public static EventModel newInstance(IRepositoryManager repositoryManager) {
        return new EventModel(repositoryManager);
    }
}
