/*
 * Builds a Dagger graph for EventActivity in a fixed order: set the view and the AppComponent on
 * the builder, call build, then call inject before any injected field of the activity is read.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.EventModule;
import com.meltetec.musiclink.mvp.contract.EventContract;
import com.meltetec.musiclink.mvp.ui.activity.EventActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects EventActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = EventModule.class, dependencies = AppComponent.class)
public interface EventComponent {
    void inject(EventActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        EventComponent.Builder view(EventContract.View view);

        EventComponent.Builder appComponent(AppComponent appComponent);

        EventComponent build();
    }
}
