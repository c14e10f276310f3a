/*
 * Dagger builds the graph for SmartUrlOverviewFragment from three sources: the module's bindings,
 * the view given to the builder, and the provisions exposed by AppComponent. It then writes the
 * results into the fragment through inject.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.SmartUrlOverviewModule;
import com.meltetec.musiclink.mvp.contract.SmartUrlOverviewContract;
import com.meltetec.musiclink.mvp.ui.fragment.SmartUrlOverviewFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects SmartUrlOverviewFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = SmartUrlOverviewModule.class, dependencies = AppComponent.class)
public interface SmartUrlOverviewComponent {
    void inject(SmartUrlOverviewFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SmartUrlOverviewComponent.Builder view(SmartUrlOverviewContract.View view);

        SmartUrlOverviewComponent.Builder appComponent(AppComponent appComponent);

        SmartUrlOverviewComponent build();
    }
}
