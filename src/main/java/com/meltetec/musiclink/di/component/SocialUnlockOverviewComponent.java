/*
 * Assembles SocialUnlockOverviewFragment's graph from SocialUnlockOverviewModule, the view handed
 * to the builder and AppComponent's provisions. Each FragmentScope binding has one instance per
 * built component, shared by everything injected through it.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.SocialUnlockOverviewModule;
import com.meltetec.musiclink.mvp.contract.SocialUnlockOverviewContract;
import com.meltetec.musiclink.mvp.ui.fragment.SocialUnlockOverviewFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects SocialUnlockOverviewFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = SocialUnlockOverviewModule.class, dependencies = AppComponent.class)
public interface SocialUnlockOverviewComponent {
    void inject(SocialUnlockOverviewFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Any class in this graph that asks for SocialUnlockOverviewContract.View receives this
         * exact object.
         */
        @BindsInstance
        SocialUnlockOverviewComponent.Builder view(SocialUnlockOverviewContract.View view);

        SocialUnlockOverviewComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException if either setter was skipped.
         */
        SocialUnlockOverviewComponent build();
    }
}
