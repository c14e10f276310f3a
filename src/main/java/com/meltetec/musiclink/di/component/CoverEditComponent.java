/*
 * Declares the activity-scoped Dagger component that builds CoverEditActivity's objects from
 * CoverEditModule and injects them.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.CoverEditModule;
import com.meltetec.musiclink.mvp.contract.CoverEditContract;
import com.meltetec.musiclink.mvp.ui.activity.CoverEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects CoverEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = CoverEditModule.class, dependencies = AppComponent.class)
public interface CoverEditComponent {
    void inject(CoverEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CoverEditComponent.Builder view(CoverEditContract.View view);

        CoverEditComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated builder fails here if view or appComponent was not set.
         */
        CoverEditComponent build();
    }
}
