/*
 * Builds the Dagger graph for PreSaveActivity, combining PreSaveModule with the services
 * AppComponent exposes and the view passed to the builder.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.PreSaveModule;
import com.meltetec.musiclink.mvp.contract.PreSaveContract;
import com.meltetec.musiclink.mvp.ui.activity.PreSaveActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects PreSaveActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = PreSaveModule.class, dependencies = AppComponent.class)
public interface PreSaveComponent {
    void inject(PreSaveActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PreSaveComponent.Builder view(PreSaveContract.View view);

        /**
         * Bindings that AppComponent does not expose through a provision method cannot be injected
         * here.
         */
        PreSaveComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Missing inputs make this throw IllegalStateException.
         */
        PreSaveComponent build();
    }
}
