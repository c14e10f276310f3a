package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates DeviceModel objects: get() constructs one with the repository manager, then fills its
 * Gson and Application fields using DeviceModel_MembersInjector's static setters. create holds the
 * three providers for later get() calls. newInstance runs only the constructor, so its result has
 * both fields still null.
 */
public final class DeviceModel_Factory implements Factory<DeviceModel> {
    /**
     * Supplies the constructor argument; the remaining two providers serve field injection only.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public DeviceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
                               Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public DeviceModel get() {
        // The constructor runs first because the setters need an instance; every get() produces a
        // fresh model with new provider values.
        DeviceModel instance = new DeviceModel(repositoryManagerProvider.get());
        DeviceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        DeviceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static DeviceModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                             Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new DeviceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Callers of this path must set mGson and mApplication themselves before relying on them.
     */
    public static DeviceModel newInstance(IRepositoryManager repositoryManager) {
        return new DeviceModel(repositoryManager);
    }
}
