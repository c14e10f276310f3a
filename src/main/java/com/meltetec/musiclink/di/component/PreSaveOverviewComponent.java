/*
 * Wires PreSaveOverviewFragment to PreSaveOverviewModule, the view handed to the builder, and the
 * provision methods of AppComponent, under fragment scope.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.PreSaveOverviewModule;
import com.meltetec.musiclink.mvp.contract.PreSaveOverviewContract;
import com.meltetec.musiclink.mvp.ui.fragment.PreSaveOverviewFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects PreSaveOverviewFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = PreSaveOverviewModule.class, dependencies = AppComponent.class)
public interface PreSaveOverviewComponent {
    void inject(PreSaveOverviewFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PreSaveOverviewComponent.Builder view(PreSaveOverviewContract.View view);

        PreSaveOverviewComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException when view or appComponent was never set.
         */
        PreSaveOverviewComponent build();
    }
}
