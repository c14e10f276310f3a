/*
 * Declares the activity-scoped Dagger component that builds ChangePasswordActivity's objects from
 * ChangePasswordModule and injects them.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.ChangePasswordModule;
import com.meltetec.musiclink.mvp.contract.ChangePasswordContract;
import com.meltetec.musiclink.mvp.ui.activity.ChangePasswordActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects ChangePasswordActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = ChangePasswordModule.class, dependencies = AppComponent.class)
public interface ChangePasswordComponent {
    void inject(ChangePasswordActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ChangePasswordComponent.Builder view(ChangePasswordContract.View view);

        ChangePasswordComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated builder fails here if view or appComponent was not set.
         */
        ChangePasswordComponent build();
    }
}
