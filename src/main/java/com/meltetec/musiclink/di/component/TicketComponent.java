/*
 * Gives TicketActivity its injected members: call view, appComponent and build on the builder,
 * then call inject. ActivityScope bindings are created once per built component.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.TicketModule;
import com.meltetec.musiclink.mvp.contract.TicketContract;
import com.meltetec.musiclink.mvp.ui.activity.TicketActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects TicketActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = TicketModule.class, dependencies = AppComponent.class)
public interface TicketComponent {
    void inject(TicketActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The argument becomes the binding for TicketContract.View anywhere in this graph, and a
         * null argument throws NullPointerException.
         */
        @BindsInstance
        TicketComponent.Builder view(TicketContract.View view);

        TicketComponent.Builder appComponent(AppComponent appComponent);

        TicketComponent build();
    }
}
