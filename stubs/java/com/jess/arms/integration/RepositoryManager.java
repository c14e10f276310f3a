// Stand-in for the MVPArms framework's RepositoryManager, written from the app's calls.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

import dagger.Lazy;
import retrofit2.Retrofit;

/** IRepositoryManager over the app's single Retrofit; each service proxy is created once and cached. */
public class RepositoryManager implements IRepositoryManager {

    private final Lazy<Retrofit> mRetrofit;
    /**
     * A plain HashMap that never evicts, where MVPArms caches services in a size-limited LruCache.
     */
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(@NonNull Lazy<Retrofit> retrofit) {
        this.mRetrofit = Preconditions.checkNotNull(retrofit, "retrofit");
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Preconditions.checkNotNull(service, "service");
        Object cached = mServices.get(service);
        if (cached == null) {
            cached = mRetrofit.get().create(service);
            mServices.put(service, cached);
        }
        return service.cast(cached);
    }
}
