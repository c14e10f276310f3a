/*
 * Builds the Dagger graph for ShowEditActivity; set the view and AppComponent on the builder in
 * any order, build, then call inject before using injected fields.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.ShowEditModule;
import com.meltetec.musiclink.mvp.contract.ShowEditContract;
import com.meltetec.musiclink.mvp.ui.activity.ShowEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects ShowEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = ShowEditModule.class, dependencies = AppComponent.class)
public interface ShowEditComponent {
    /**
     * Only members declared on ShowEditActivity and its superclasses are filled.
     */
    void inject(ShowEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ShowEditComponent.Builder view(ShowEditContract.View view);

        ShowEditComponent.Builder appComponent(AppComponent appComponent);

        ShowEditComponent build();
    }
}
