/*
 * Provides UnlockButtonEditActivity's dependencies from three sources: UnlockButtonEditModule's
 * bindings, the activity bound as the view and AppComponent's exposed services. These form one
 * graph, which inject applies to the activity.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.UnlockButtonEditModule;
import com.meltetec.musiclink.mvp.contract.UnlockButtonEditContract;
import com.meltetec.musiclink.mvp.ui.activity.UnlockButtonEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects UnlockButtonEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = UnlockButtonEditModule.class, dependencies = AppComponent.class)
public interface UnlockButtonEditComponent {
    void inject(UnlockButtonEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this object as UnlockButtonEditContract.View, and a null argument fails at once
         * with NullPointerException.
         */
        @BindsInstance
        UnlockButtonEditComponent.Builder view(UnlockButtonEditContract.View view);

        UnlockButtonEditComponent.Builder appComponent(AppComponent appComponent);

        /**
         * If either setter is missing, this throws IllegalStateException.
         */
        UnlockButtonEditComponent build();
    }
}
