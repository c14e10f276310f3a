/*
 * Wires TicketsFragment into a FragmentScope graph made of TicketsModule, the view passed to the
 * builder and AppComponent's provisions, then fills the fragment through inject.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.TicketsModule;
import com.meltetec.musiclink.mvp.contract.TicketsContract;
import com.meltetec.musiclink.mvp.ui.fragment.TicketsFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects TicketsFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = TicketsModule.class, dependencies = AppComponent.class)
public interface TicketsComponent {
    void inject(TicketsFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        TicketsComponent.Builder view(TicketsContract.View view);

        /**
         * Services that AppComponent does not declare as provision methods cannot be injected
         * through this component.
         */
        TicketsComponent.Builder appComponent(AppComponent appComponent);

        TicketsComponent build();
    }
}
