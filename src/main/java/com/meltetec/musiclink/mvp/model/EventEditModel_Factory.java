package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes EventEditModel objects: get() constructs one with the repository manager, then sets Gson
 * and Application through EventEditModel_MembersInjector's static setters. create stores the three
 * providers for later get() calls. newInstance calls only the constructor, so its result has
 * neither field set.
 */
public final class EventEditModel_Factory implements Factory<EventEditModel> {
    /**
     * Provides the constructor argument; the other two providers are applied only after the object
     * exists.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public EventEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
                                  Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public EventEditModel get() {
        // Constructing first is required because the setters act on an existing object; every
        // get() creates a new model with values drawn again.
        EventEditModel instance = new EventEditModel(repositoryManagerProvider.get());
        EventEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        EventEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static EventEditModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new EventEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Without field injection, the caller must fill mGson and mApplication itself.
     */
    public static EventEditModel newInstance(IRepositoryManager repositoryManager) {
        return new EventEditModel(repositoryManager);
    }
}
