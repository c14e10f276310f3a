/*
 * Sets the Gson and Application fields on a CreateLinkModel that already exists, under Dagger's
 * MembersInjector contract. injectMembers draws one value from each of the two providers and
 * passes it to the matching static setter. Those setters can also be called on their own by code
 * that already holds the values, such as a factory right after it runs the constructor.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateLinkModel_MembersInjector implements MembersInjector<CreateLinkModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CreateLinkModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<CreateLinkModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CreateLinkModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(CreateLinkModel instance) {
        // The providers are queried again on every injectMembers call, so each instance gets
        // whatever the providers yield at that moment.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }


    public static void injectMGson(CreateLinkModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(CreateLinkModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
