/*
 * Declares the activity-scoped Dagger component that builds ArtistPageActivity's objects from
 * ArtistPageModule and injects them.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.ArtistPageModule;
import com.meltetec.musiclink.mvp.contract.ArtistPageContract;
import com.meltetec.musiclink.mvp.ui.activity.ArtistPageActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects ArtistPageActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = ArtistPageModule.class, dependencies = AppComponent.class)
public interface ArtistPageComponent {
    void inject(ArtistPageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ArtistPageComponent.Builder view(ArtistPageContract.View view);

        ArtistPageComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent was not set first.
         */
        ArtistPageComponent build();
    }
}
