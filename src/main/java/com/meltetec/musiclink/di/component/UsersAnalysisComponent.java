/*
 * Combines UsersAnalysisModule, the view given to the builder and AppComponent's provisions into
 * UsersAnalysisFragment's FragmentScope graph, which inject then writes into the fragment.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.UsersAnalysisModule;
import com.meltetec.musiclink.mvp.contract.UsersAnalysisContract;
import com.meltetec.musiclink.mvp.ui.fragment.UsersAnalysisFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects UsersAnalysisFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = UsersAnalysisModule.class, dependencies = AppComponent.class)
public interface UsersAnalysisComponent {
    void inject(UsersAnalysisFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        UsersAnalysisComponent.Builder view(UsersAnalysisContract.View view);

        /**
         * build checks that this setter was called and throws IllegalStateException otherwise.
         * Only AppComponent's provision methods become visible to the graph.
         */
        UsersAnalysisComponent.Builder appComponent(AppComponent appComponent);

        UsersAnalysisComponent build();
    }
}
