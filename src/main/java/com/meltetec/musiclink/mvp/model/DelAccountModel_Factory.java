package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DelAccountModel objects in two stages: the constructor receives the repository manager,
 * then DelAccountModel_MembersInjector's static setters write Gson and Application into the new
 * object. create just captures the providers for later get() calls. newInstance performs only the
 * first stage and leaves both fields null.
 */
public final class DelAccountModel_Factory implements Factory<DelAccountModel> {
    /**
     * Source of the constructor argument; the Gson and Application providers are applied only
     * after the object exists.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public DelAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
                                   Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public DelAccountModel get() {
        // The object must exist before its fields can be set, hence constructor first; each get()
        // yields a distinct model with newly drawn provider values.
        DelAccountModel instance = new DelAccountModel(repositoryManagerProvider.get());
        DelAccountModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        DelAccountModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static DelAccountModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                 Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new DelAccountModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * No field injection happens here, so code using this path must assign mGson and mApplication
     * itself.
     */
    public static DelAccountModel newInstance(IRepositoryManager repositoryManager) {
        return new DelAccountModel(repositoryManager);
    }
}
