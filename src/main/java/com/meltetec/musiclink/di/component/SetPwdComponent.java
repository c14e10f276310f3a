/*
 * Supplies SetPwdActivity's @Inject fields: callers set the view and AppComponent, build, then
 * call inject before using those fields.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.SetPwdModule;
import com.meltetec.musiclink.mvp.contract.SetPwdContract;
import com.meltetec.musiclink.mvp.ui.activity.SetPwdActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects SetPwdActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = SetPwdModule.class, dependencies = AppComponent.class)
public interface SetPwdComponent {
    void inject(SetPwdActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Every SetPwdModule binding that needs SetPwdContract.View receives this instance.
         */
        @BindsInstance
        SetPwdComponent.Builder view(SetPwdContract.View view);

        SetPwdComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if a required input was not set.
         */
        SetPwdComponent build();
    }
}
