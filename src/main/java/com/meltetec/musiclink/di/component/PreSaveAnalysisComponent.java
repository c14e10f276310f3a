/*
 * Wires PreSaveAnalysisFragment to PreSaveAnalysisModule bindings, the contract view given at
 * build time, and AppComponent's provision methods; callers build first, then inject.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.PreSaveAnalysisModule;
import com.meltetec.musiclink.mvp.contract.PreSaveAnalysisContract;
import com.meltetec.musiclink.mvp.ui.fragment.PreSaveAnalysisFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects PreSaveAnalysisFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = PreSaveAnalysisModule.class, dependencies = AppComponent.class)
public interface PreSaveAnalysisComponent {
    void inject(PreSaveAnalysisFragment fragment);

    /**
     * view and appComponent may be set in any order; build then checks that both were given and
     * throws IllegalStateException otherwise.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        PreSaveAnalysisComponent.Builder view(PreSaveAnalysisContract.View view);

        PreSaveAnalysisComponent.Builder appComponent(AppComponent appComponent);

        PreSaveAnalysisComponent build();
    }
}
