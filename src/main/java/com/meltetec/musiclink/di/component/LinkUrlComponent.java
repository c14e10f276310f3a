/*
 * Builds the Dagger graph for LinkUrlActivity: set the view and AppComponent on the builder,
 * build, then inject to fill the activity's @Inject fields.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.LinkUrlModule;
import com.meltetec.musiclink.mvp.contract.LinkUrlContract;
import com.meltetec.musiclink.mvp.ui.activity.LinkUrlActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects LinkUrlActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = LinkUrlModule.class, dependencies = AppComponent.class)
public interface LinkUrlComponent {
    void inject(LinkUrlActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Passing null here throws, because the view binding is not declared nullable.
         */
        @BindsInstance
        LinkUrlComponent.Builder view(LinkUrlContract.View view);

        LinkUrlComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Each call creates a separate graph with its own scoped instances.
         */
        LinkUrlComponent build();
    }
}
