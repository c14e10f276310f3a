/*
 * Produces CustomizeModel instances for Dagger. get() runs the constructor with the repository
 * manager, then fills the Gson and Application fields through CustomizeModel_MembersInjector's
 * static setters. create only stores the three providers, while newInstance bypasses both the
 * providers and field injection.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizeModel_Factory implements Factory<CustomizeModel> {
    /**
     * Feeds the constructor argument; the other two providers are used only for field injection
     * after construction.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CustomizeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
                                  Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public CustomizeModel get() {
        // Construction must come first because the setters need an object; each get() returns a
        // new model and draws fresh values from all three providers.
        CustomizeModel instance = new CustomizeModel(repositoryManagerProvider.get());
        CustomizeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        CustomizeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static CustomizeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CustomizeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Leaves mGson and mApplication null, so a caller using this path must set them itself.
     */
    public static CustomizeModel newInstance(IRepositoryManager repositoryManager) {
        return new CustomizeModel(repositoryManager);
    }
}
