/*
 * Creates SocialUnlockActivity's graph from SocialUnlockModule, the bound view and the
 * AppComponent. The activity must pass both builder arguments before build, then call inject on
 * itself.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.SocialUnlockModule;
import com.meltetec.musiclink.mvp.contract.SocialUnlockContract;
import com.meltetec.musiclink.mvp.ui.activity.SocialUnlockActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects SocialUnlockActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = SocialUnlockModule.class, dependencies = AppComponent.class)
public interface SocialUnlockComponent {
    void inject(SocialUnlockActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SocialUnlockComponent.Builder view(SocialUnlockContract.View view);

        SocialUnlockComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Checks that both view and appComponent were set, throwing IllegalStateException
         * otherwise, and returns a new component on each call.
         */
        SocialUnlockComponent build();
    }
}
