/*
 * Builds the Dagger graph for LocationFragment; the builder needs both the contract view and
 * AppComponent before build, and inject must run before injected fields are used.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.LocationModule;
import com.meltetec.musiclink.mvp.contract.LocationContract;
import com.meltetec.musiclink.mvp.ui.fragment.LocationFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects LocationFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = LocationModule.class, dependencies = AppComponent.class)
public interface LocationComponent {
    void inject(LocationFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LocationComponent.Builder view(LocationContract.View view);

        /**
         * Only provision methods declared on AppComponent are reachable from LocationModule
         * bindings.
         */
        LocationComponent.Builder appComponent(AppComponent appComponent);

        LocationComponent build();
    }
}
