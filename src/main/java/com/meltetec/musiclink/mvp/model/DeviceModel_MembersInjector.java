/*
 * Performs field injection on DeviceModel. injectMembers pulls a Gson and an Application from its
 * providers and passes each to a static setter that assigns the package-visible field.
 * DeviceModel_Factory calls the same setters after construction, so the fields are filled in the
 * same way whichever path is used.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceModel_MembersInjector implements MembersInjector<DeviceModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public DeviceModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<DeviceModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new DeviceModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(DeviceModel instance) {
        // Each call queries the providers anew rather than caching values between injections.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }


    public static void injectMGson(DeviceModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(DeviceModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
