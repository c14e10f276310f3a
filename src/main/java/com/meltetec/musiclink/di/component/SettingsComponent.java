/*
 * Wires SettingsFragment to SettingsModule bindings, the contract view, and AppComponent's
 * provision methods, under fragment scope.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.SettingsModule;
import com.meltetec.musiclink.mvp.contract.SettingsContract;
import com.meltetec.musiclink.mvp.ui.fragment.SettingsFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects SettingsFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = SettingsModule.class, dependencies = AppComponent.class)
public interface SettingsComponent {
    /**
     * Must run after build and before the fragment reads injected fields, which are null until
     * then.
     */
    void inject(SettingsFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SettingsComponent.Builder view(SettingsContract.View view);

        /**
         * SettingsModule can only use what AppComponent exposes through provision methods.
         */
        SettingsComponent.Builder appComponent(AppComponent appComponent);

        SettingsComponent build();
    }
}
