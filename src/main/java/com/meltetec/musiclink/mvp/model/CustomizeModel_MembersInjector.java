/*
 * Fills CustomizeModel's mGson and mApplication fields after the object exists. injectMembers
 * reads each provider once per call and routes the values through injectMGson and
 * injectMApplication. CustomizeModel_Factory calls the same static setters right after running the
 * constructor, so both injection paths assign the fields identically.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomizeModel_MembersInjector implements MembersInjector<CustomizeModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CustomizeModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<CustomizeModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CustomizeModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(CustomizeModel instance) {
        // Gson is set before Application, but the two assignments are independent, so this order
        // has no effect on the result.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }


    public static void injectMGson(CustomizeModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(CustomizeModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
