/*
 * Declares LinkSearchActivity's Dagger graph: LinkSearchModule bindings, plus AppComponent's
 * provision methods, plus the view handed to the builder.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.LinkSearchModule;
import com.meltetec.musiclink.mvp.contract.LinkSearchContract;
import com.meltetec.musiclink.mvp.ui.activity.LinkSearchActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects LinkSearchActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = LinkSearchModule.class, dependencies = AppComponent.class)
public interface LinkSearchComponent {
    /**
     * Call after the component is built and before the activity reads any injected field.
     */
    void inject(LinkSearchActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LinkSearchComponent.Builder view(LinkSearchContract.View view);

        LinkSearchComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException when a required builder input is missing.
         */
        LinkSearchComponent build();
    }
}
