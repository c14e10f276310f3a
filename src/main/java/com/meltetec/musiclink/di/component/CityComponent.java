/*
 * Declares the fragment-scoped Dagger component that builds CityFragment's objects from CityModule
 * and injects them.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.CityModule;
import com.meltetec.musiclink.mvp.contract.CityContract;
import com.meltetec.musiclink.mvp.ui.fragment.CityFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects CityFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = CityModule.class, dependencies = AppComponent.class)
public interface CityComponent {
    void inject(CityFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CityComponent.Builder view(CityContract.View view);

        CityComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent was not set first.
         */
        CityComponent build();
    }
}
