// Stand-in for RxCache's builder as the MVPArms configuration hands it out, written from the app's calls.
package com.jess.arms.di.module;

/**
 * What GlobalConfigModule.RxCacheConfiguration receives. The app obtains no cache service, so the
 * framework builds no cache.
 */
public class RxCacheBuilder {

    /**
     * Ignores its argument and returns this, unlike RxCache, which stores the flag.
     */
    public RxCacheBuilder useExpiredDataIfLoaderNotAvailable(boolean use) {
        return this;
    }
}
