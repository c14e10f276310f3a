/*
 * Declares the fragment-scoped Dagger component that builds CustomizeFragment's objects from
 * CustomizeModule and injects them.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.CustomizeModule;
import com.meltetec.musiclink.mvp.contract.CustomizeContract;
import com.meltetec.musiclink.mvp.ui.fragment.CustomizeFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects CustomizeFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = CustomizeModule.class, dependencies = AppComponent.class)
public interface CustomizeComponent {
    void inject(CustomizeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CustomizeComponent.Builder view(CustomizeContract.View view);

        CustomizeComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated builder fails here if view or appComponent was not set.
         */
        CustomizeComponent build();
    }
}
