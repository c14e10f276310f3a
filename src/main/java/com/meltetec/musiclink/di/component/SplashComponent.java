/*
 * Builds SplashActivity's graph from SplashModule, the activity bound as the view and the services
 * AppComponent exposes, then fills the activity's fields through inject.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.SplashModule;
import com.meltetec.musiclink.mvp.contract.SplashContract;
import com.meltetec.musiclink.mvp.ui.activity.SplashActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects SplashActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SplashComponent.Builder view(SplashContract.View view);

        /**
         * This setter is required, and build refuses to run without it, because services outside
         * SplashModule and the view come only from here.
         */
        SplashComponent.Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}
