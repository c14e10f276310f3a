/*
 * Wires SocialStatisticsFragment by combining the module's bindings, the view from the builder and
 * the services AppComponent exposes. Together they form one FragmentScope graph, which inject
 * writes into the fragment.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.SocialStatisticsModule;
import com.meltetec.musiclink.mvp.contract.SocialStatisticsContract;
import com.meltetec.musiclink.mvp.ui.fragment.SocialStatisticsFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects SocialStatisticsFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = SocialStatisticsModule.class, dependencies = AppComponent.class)
public interface SocialStatisticsComponent {
    void inject(SocialStatisticsFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SocialStatisticsComponent.Builder view(SocialStatisticsContract.View view);

        /**
         * This graph can use only what AppComponent declares as provision methods. Other objects
         * that AppComponent holds stay out of reach.
         */
        SocialStatisticsComponent.Builder appComponent(AppComponent appComponent);

        SocialStatisticsComponent build();
    }
}
