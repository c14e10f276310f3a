/*
 * Resolves TicketEditActivity's dependencies by combining TicketEditModule, the bound view and
 * AppComponent. The activity drives it by building the component once and then calling inject on
 * itself.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.TicketEditModule;
import com.meltetec.musiclink.mvp.contract.TicketEditContract;
import com.meltetec.musiclink.mvp.ui.activity.TicketEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects TicketEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = TicketEditModule.class, dependencies = AppComponent.class)
public interface TicketEditComponent {
    void inject(TicketEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        TicketEditComponent.Builder view(TicketEditContract.View view);

        TicketEditComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent was not supplied first, and
         * otherwise returns a new component on each call.
         */
        TicketEditComponent build();
    }
}
