/*
 * Connects SocialUnlockEditActivity to its dependencies. A component built from the view and
 * AppComponent resolves the graph, and inject writes the results into the activity's @Inject
 * fields.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.SocialUnlockEditModule;
import com.meltetec.musiclink.mvp.contract.SocialUnlockEditContract;
import com.meltetec.musiclink.mvp.ui.activity.SocialUnlockEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects SocialUnlockEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = SocialUnlockEditModule.class, dependencies = AppComponent.class)
public interface SocialUnlockEditComponent {
    /**
     * The activity's injected fields stay unset until this runs, so it must be called before any
     * of them is used.
     */
    void inject(SocialUnlockEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SocialUnlockEditComponent.Builder view(SocialUnlockEditContract.View view);

        SocialUnlockEditComponent.Builder appComponent(AppComponent appComponent);

        SocialUnlockEditComponent build();
    }
}
