/*
 * Supplies LinksFragment's @Inject fields from LinksModule, the view given to the builder, and
 * AppComponent's exposed services.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.LinksModule;
import com.meltetec.musiclink.mvp.contract.LinksContract;
import com.meltetec.musiclink.mvp.ui.fragment.LinksFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects LinksFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = LinksModule.class, dependencies = AppComponent.class)
public interface LinksComponent {
    void inject(LinksFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LinksComponent.Builder view(LinksContract.View view);

        LinksComponent.Builder appComponent(AppComponent appComponent);

        LinksComponent build();
    }
}
