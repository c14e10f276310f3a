/*
 * Declares the activity-scoped Dagger component that builds DelAccountActivity's objects from
 * DelAccountModule and injects them.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.DelAccountModule;
import com.meltetec.musiclink.mvp.contract.DelAccountContract;
import com.meltetec.musiclink.mvp.ui.activity.DelAccountActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects DelAccountActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = DelAccountModule.class, dependencies = AppComponent.class)
public interface DelAccountComponent {
    void inject(DelAccountActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        DelAccountComponent.Builder view(DelAccountContract.View view);

        DelAccountComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent was not set first.
         */
        DelAccountComponent build();
    }
}
