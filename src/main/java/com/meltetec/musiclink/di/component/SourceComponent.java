/*
 * Injects SourceFragment after the fragment supplies itself as the view and hands the AppComponent
 * to the builder. The graph combines those two with SourceModule's bindings.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.SourceModule;
import com.meltetec.musiclink.mvp.contract.SourceContract;
import com.meltetec.musiclink.mvp.ui.fragment.SourceFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects SourceFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = SourceModule.class, dependencies = AppComponent.class)
public interface SourceComponent {
    void inject(SourceFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * A null argument is rejected here because the parameter is not marked nullable.
         */
        @BindsInstance
        SourceComponent.Builder view(SourceContract.View view);

        SourceComponent.Builder appComponent(AppComponent appComponent);

        SourceComponent build();
    }
}
