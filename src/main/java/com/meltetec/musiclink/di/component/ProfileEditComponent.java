/*
 * Builds the Dagger graph for ProfileEditActivity; the builder must receive both the view and
 * AppComponent, and inject must run after build and before the activity reads injected fields.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.ProfileEditModule;
import com.meltetec.musiclink.mvp.contract.ProfileEditContract;
import com.meltetec.musiclink.mvp.ui.activity.ProfileEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects ProfileEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = ProfileEditModule.class, dependencies = AppComponent.class)
public interface ProfileEditComponent {
    void inject(ProfileEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Every ProfileEditModule binding that asks for ProfileEditContract.View gets this object.
         */
        @BindsInstance
        ProfileEditComponent.Builder view(ProfileEditContract.View view);

        ProfileEditComponent.Builder appComponent(AppComponent appComponent);

        ProfileEditComponent build();
    }
}
