// Stand-in for the MVPArms framework's IRepositoryManager, written from the app's calls.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

/** Hands out the app's Retrofit service interfaces. */
public interface IRepositoryManager {

    /** The Retrofit implementation of the service interface, created once per interface. */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
