/*
 * Declares the activity-scoped Dagger component that builds ArtistCoverEditActivity's objects from
 * ArtistCoverEditModule and injects them.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.ArtistCoverEditModule;
import com.meltetec.musiclink.mvp.contract.ArtistCoverEditContract;
import com.meltetec.musiclink.mvp.ui.activity.ArtistCoverEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects ArtistCoverEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = ArtistCoverEditModule.class, dependencies = AppComponent.class)
public interface ArtistCoverEditComponent {
    void inject(ArtistCoverEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ArtistCoverEditComponent.Builder view(ArtistCoverEditContract.View view);

        ArtistCoverEditComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated builder fails here if view or appComponent was not set.
         */
        ArtistCoverEditComponent build();
    }
}
