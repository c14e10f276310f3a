/*
 * Supplies MusicServiceEditActivity's @Inject fields using MusicServiceEditModule, the view bound
 * through the builder, and services exposed by AppComponent.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.MusicServiceEditModule;
import com.meltetec.musiclink.mvp.contract.MusicServiceEditContract;
import com.meltetec.musiclink.mvp.ui.activity.MusicServiceEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects MusicServiceEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = MusicServiceEditModule.class, dependencies = AppComponent.class)
public interface MusicServiceEditComponent {
    /**
     * Must run before any injected field is read; until then those fields are null.
     */
    void inject(MusicServiceEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        MusicServiceEditComponent.Builder view(MusicServiceEditContract.View view);

        MusicServiceEditComponent.Builder appComponent(AppComponent appComponent);

        MusicServiceEditComponent build();
    }
}
