/*
 * Declares the activity-scoped Dagger component that builds DomainActivity's objects from
 * DomainModule and injects them.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.DomainModule;
import com.meltetec.musiclink.mvp.contract.DomainContract;
import com.meltetec.musiclink.mvp.ui.activity.DomainActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects DomainActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = DomainModule.class, dependencies = AppComponent.class)
public interface DomainComponent {
    void inject(DomainActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        DomainComponent.Builder view(DomainContract.View view);

        DomainComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent was not set first.
         */
        DomainComponent build();
    }
}
