/*
 * Declares the activity-scoped Dagger component that builds AppliedLinksActivity's objects from
 * AppliedLinksModule and injects them.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.AppliedLinksModule;
import com.meltetec.musiclink.mvp.contract.AppliedLinksContract;
import com.meltetec.musiclink.mvp.ui.activity.AppliedLinksActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects AppliedLinksActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = AppliedLinksModule.class, dependencies = AppComponent.class)
public interface AppliedLinksComponent {
    void inject(AppliedLinksActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        AppliedLinksComponent.Builder view(AppliedLinksContract.View view);

        AppliedLinksComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated builder fails here if view or appComponent was not set.
         */
        AppliedLinksComponent build();
    }
}
