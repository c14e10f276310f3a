package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DomainModel objects. get() builds each one with the repository manager, then writes
 * Gson and Application through DomainModel_MembersInjector's static setters. create keeps the
 * providers for later get() calls, while newInstance constructs only and leaves both injected
 * fields null.
 */
public final class DomainModel_Factory implements Factory<DomainModel> {
    /**
     * Used for the constructor; the Gson and Application providers are consulted only after
     * construction.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public DomainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
                               Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public DomainModel get() {
        // The instance must exist before the setters can write to it; each get() returns a
        // separate model built from fresh provider values.
        DomainModel instance = new DomainModel(repositoryManagerProvider.get());
        DomainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        DomainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static DomainModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                             Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new DomainModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Skips field injection, so mGson and mApplication must be assigned by the caller if needed.
     */
    public static DomainModel newInstance(IRepositoryManager repositoryManager) {
        return new DomainModel(repositoryManager);
    }
}
