/*
 * Builds a fragment-scoped Dagger graph for RegionFragment; callers set the view and AppComponent,
 * build, then inject before using injected fields.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.RegionModule;
import com.meltetec.musiclink.mvp.contract.RegionContract;
import com.meltetec.musiclink.mvp.ui.fragment.RegionFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects RegionFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = RegionModule.class, dependencies = AppComponent.class)
public interface RegionComponent {
    void inject(RegionFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        RegionComponent.Builder view(RegionContract.View view);

        /**
         * Only services declared as provision methods on AppComponent are available to
         * RegionModule.
         */
        RegionComponent.Builder appComponent(AppComponent appComponent);

        RegionComponent build();
    }
}
