// Stand-in for RxCache's builder as the MVPArms configuration hands it out, written from the app's calls.
package com.jess.arms.di.module;

/**
 * What GlobalConfigModule.RxCacheConfiguration receives. The app obtains no cache service, so the
 * framework keeps the setting and builds no cache.
 */
public class RxCacheBuilder {

    private boolean mUseExpiredDataIfLoaderNotAvailable;

    public RxCacheBuilder useExpiredDataIfLoaderNotAvailable(boolean use) {
        this.mUseExpiredDataIfLoaderNotAvailable = use;
        return this;
    }

    public boolean isUseExpiredDataIfLoaderNotAvailable() {
        return mUseExpiredDataIfLoaderNotAvailable;
    }
}
