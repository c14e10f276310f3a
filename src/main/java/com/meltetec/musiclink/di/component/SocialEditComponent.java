/*
 * Gives SocialEditActivity its dependencies in a fixed order: set view and appComponent on the
 * builder, call build, then call inject. Each new build yields a fresh set of ActivityScope
 * instances.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.SocialEditModule;
import com.meltetec.musiclink.mvp.contract.SocialEditContract;
import com.meltetec.musiclink.mvp.ui.activity.SocialEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects SocialEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = SocialEditModule.class, dependencies = AppComponent.class)
public interface SocialEditComponent {
    void inject(SocialEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view becomes an injectable binding in this graph, and Dagger rejects a null argument
         * here with NullPointerException.
         */
        @BindsInstance
        SocialEditComponent.Builder view(SocialEditContract.View view);

        SocialEditComponent.Builder appComponent(AppComponent appComponent);

        SocialEditComponent build();
    }
}
