/*
 * Builds a fragment-scoped Dagger graph for OverviewFragment from OverviewModule and AppComponent;
 * the builder requires both the view and AppComponent before build.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.OverviewModule;
import com.meltetec.musiclink.mvp.contract.OverviewContract;
import com.meltetec.musiclink.mvp.ui.fragment.OverviewFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects OverviewFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = OverviewModule.class, dependencies = AppComponent.class)
public interface OverviewComponent {
    void inject(OverviewFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * A null view makes the generated setter throw.
         */
        @BindsInstance
        OverviewComponent.Builder view(OverviewContract.View view);

        OverviewComponent.Builder appComponent(AppComponent appComponent);

        OverviewComponent build();
    }
}
