/*
 * Declares the fragment-scoped Dagger component that builds DeviceFragment's objects from
 * DeviceModule and injects them.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.DeviceModule;
import com.meltetec.musiclink.mvp.contract.DeviceContract;
import com.meltetec.musiclink.mvp.ui.fragment.DeviceFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects DeviceFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = DeviceModule.class, dependencies = AppComponent.class)
public interface DeviceComponent {
    void inject(DeviceFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        DeviceComponent.Builder view(DeviceContract.View view);

        DeviceComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated builder fails here if view or appComponent was not set.
         */
        DeviceComponent build();
    }
}
