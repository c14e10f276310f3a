/*
 * Declares the activity-scoped Dagger component that builds ButtonEditActivity's objects from
 * ButtonEditModule and injects them.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.ButtonEditModule;
import com.meltetec.musiclink.mvp.contract.ButtonEditContract;
import com.meltetec.musiclink.mvp.ui.activity.ButtonEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects ButtonEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = ButtonEditModule.class, dependencies = AppComponent.class)
public interface ButtonEditComponent {
    void inject(ButtonEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ButtonEditComponent.Builder view(ButtonEditContract.View view);

        ButtonEditComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent was not set first.
         */
        ButtonEditComponent build();
    }
}
