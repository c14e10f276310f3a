/*
 * Declares the per-activity Dagger graph for IconLibraryActivity, combining IconLibraryModule with
 * AppComponent; the builder must be completed and built before inject is called.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.IconLibraryModule;
import com.meltetec.musiclink.mvp.contract.IconLibraryContract;
import com.meltetec.musiclink.mvp.ui.activity.IconLibraryActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects IconLibraryActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = IconLibraryModule.class, dependencies = AppComponent.class)
public interface IconLibraryComponent {
    void inject(IconLibraryActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        IconLibraryComponent.Builder view(IconLibraryContract.View view);

        /**
         * Only the provision methods that AppComponent declares become usable here; its other
         * bindings stay hidden unless exposed there.
         */
        IconLibraryComponent.Builder appComponent(AppComponent appComponent);

        IconLibraryComponent build();
    }
}
