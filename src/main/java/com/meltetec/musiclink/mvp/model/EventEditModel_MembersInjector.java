/*
 * Completes an EventEditModel by assigning its Gson and Application fields. injectMembers fetches
 * one value from each provider and passes it to the matching static setter. EventEditModel_Factory
 * calls the same setters right after construction, keeping both injection paths consistent.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventEditModel_MembersInjector implements MembersInjector<EventEditModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public EventEditModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<EventEditModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new EventEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(EventEditModel instance) {
        // Values come from the providers at call time, so each injection may receive different
        // instances.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }


    public static void injectMGson(EventEditModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(EventEditModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
