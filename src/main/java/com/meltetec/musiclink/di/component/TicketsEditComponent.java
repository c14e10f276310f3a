/*
 * Builds and injects the graph for TicketsEditActivity. The builder needs both the view and
 * AppComponent before build, and each built component holds its own ActivityScope instances.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.TicketsEditModule;
import com.meltetec.musiclink.mvp.contract.TicketsEditContract;
import com.meltetec.musiclink.mvp.ui.activity.TicketsEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects TicketsEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = TicketsEditModule.class, dependencies = AppComponent.class)
public interface TicketsEditComponent {
    void inject(TicketsEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        TicketsEditComponent.Builder view(TicketsEditContract.View view);

        TicketsEditComponent.Builder appComponent(AppComponent appComponent);

        TicketsEditComponent build();
    }
}
