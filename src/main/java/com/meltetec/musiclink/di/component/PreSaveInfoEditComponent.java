/*
 * Builds PreSaveInfoEditActivity's Dagger graph from PreSaveInfoEditModule and AppComponent,
 * taking the contract view at build time.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.PreSaveInfoEditModule;
import com.meltetec.musiclink.mvp.contract.PreSaveInfoEditContract;
import com.meltetec.musiclink.mvp.ui.activity.PreSaveInfoEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects PreSaveInfoEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = PreSaveInfoEditModule.class, dependencies = AppComponent.class)
public interface PreSaveInfoEditComponent {
    /**
     * Call once the component is built and before any injected field is used, since those fields
     * are null until this runs.
     */
    void inject(PreSaveInfoEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PreSaveInfoEditComponent.Builder view(PreSaveInfoEditContract.View view);

        PreSaveInfoEditComponent.Builder appComponent(AppComponent appComponent);

        PreSaveInfoEditComponent build();
    }
}
