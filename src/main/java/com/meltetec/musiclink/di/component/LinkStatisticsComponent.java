/*
 * Builds a fragment-scoped Dagger graph for LinkStatisticsFragment; callers supply its view and
 * AppComponent, build, and call inject before using injected fields.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.LinkStatisticsModule;
import com.meltetec.musiclink.mvp.contract.LinkStatisticsContract;
import com.meltetec.musiclink.mvp.ui.fragment.LinkStatisticsFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects LinkStatisticsFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = LinkStatisticsModule.class, dependencies = AppComponent.class)
public interface LinkStatisticsComponent {
    void inject(LinkStatisticsFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LinkStatisticsComponent.Builder view(LinkStatisticsContract.View view);

        LinkStatisticsComponent.Builder appComponent(AppComponent appComponent);

        LinkStatisticsComponent build();
    }
}
