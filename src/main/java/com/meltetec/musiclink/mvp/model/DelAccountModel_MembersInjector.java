/*
 * Applies field injection to a DelAccountModel: injectMembers takes one Gson and one Application
 * from the held providers and writes each through its static setter. DelAccountModel_Factory
 * reuses those setters after construction, so a factory-built model and one injected here end up
 * with the same two fields set.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DelAccountModel_MembersInjector implements MembersInjector<DelAccountModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public DelAccountModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<DelAccountModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new DelAccountModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(DelAccountModel instance) {
        // The providers are asked again on every call, so repeated injection may assign different
        // instances depending on how the providers behave.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }


    public static void injectMGson(DelAccountModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(DelAccountModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
