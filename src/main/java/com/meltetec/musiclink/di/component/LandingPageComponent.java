/*
 * Builds the Dagger graph for LandingPageActivity; callers supply the view and AppComponent, call
 * build, and call inject before touching injected fields, since those fields stay null until then.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.LandingPageModule;
import com.meltetec.musiclink.mvp.contract.LandingPageContract;
import com.meltetec.musiclink.mvp.ui.activity.LandingPageActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects LandingPageActivity (the landing page of a link) with its presenter; the view is bound
 * at build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = LandingPageModule.class, dependencies = AppComponent.class)
public interface LandingPageComponent {
    void inject(LandingPageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The object passed here is what any LandingPageModule binding asking for
         * LandingPageContract.View receives.
         */
        @BindsInstance
        LandingPageComponent.Builder view(LandingPageContract.View view);

        LandingPageComponent.Builder appComponent(AppComponent appComponent);

        LandingPageComponent build();
    }
}
