/*
 * Declares the activity-scoped Dagger component that builds CreateLinkActivity's objects from
 * CreateLinkModule and injects them.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.CreateLinkModule;
import com.meltetec.musiclink.mvp.contract.CreateLinkContract;
import com.meltetec.musiclink.mvp.ui.activity.CreateLinkActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects CreateLinkActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = CreateLinkModule.class, dependencies = AppComponent.class)
public interface CreateLinkComponent {
    void inject(CreateLinkActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CreateLinkComponent.Builder view(CreateLinkContract.View view);

        CreateLinkComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent was not set first.
         */
        CreateLinkComponent build();
    }
}
