/*
 * Supplies SmartEditActivity's @Inject fields from SmartEditModule, the view bound at build time,
 * and services AppComponent exposes.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.SmartEditModule;
import com.meltetec.musiclink.mvp.contract.SmartEditContract;
import com.meltetec.musiclink.mvp.ui.activity.SmartEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects SmartEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = SmartEditModule.class, dependencies = AppComponent.class)
public interface SmartEditComponent {
    void inject(SmartEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Null is rejected here, since the view binding is not declared nullable.
         */
        @BindsInstance
        SmartEditComponent.Builder view(SmartEditContract.View view);

        SmartEditComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent is missing.
         */
        SmartEditComponent build();
    }
}
