/*
 * Injects DomainModel's fields after construction. injectMembers takes one value from each
 * provider and hands it to injectMGson or injectMApplication, which assign the package-visible
 * fields directly. DomainModel_Factory uses those setters as well, so both paths fill the fields
 * identically.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DomainModel_MembersInjector implements MembersInjector<DomainModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public DomainModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<DomainModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new DomainModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(DomainModel instance) {
        // The providers are read on every injection rather than once when this injector is built.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }


    public static void injectMGson(DomainModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(DomainModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
