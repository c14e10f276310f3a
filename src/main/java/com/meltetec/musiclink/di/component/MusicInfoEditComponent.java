/*
 * Creates MusicInfoEditActivity's Dagger graph from MusicInfoEditModule and AppComponent; callers
 * must set view and appComponent, call build, and then inject before reading injected fields.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.MusicInfoEditModule;
import com.meltetec.musiclink.mvp.contract.MusicInfoEditContract;
import com.meltetec.musiclink.mvp.ui.activity.MusicInfoEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects MusicInfoEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = MusicInfoEditModule.class, dependencies = AppComponent.class)
public interface MusicInfoEditComponent {
    void inject(MusicInfoEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Whatever binding in MusicInfoEditModule needs MusicInfoEditContract.View receives
         * exactly this instance.
         */
        @BindsInstance
        MusicInfoEditComponent.Builder view(MusicInfoEditContract.View view);

        MusicInfoEditComponent.Builder appComponent(AppComponent appComponent);

        MusicInfoEditComponent build();
    }
}
