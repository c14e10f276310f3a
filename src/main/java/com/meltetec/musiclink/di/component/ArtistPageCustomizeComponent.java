/*
 * Declares the activity-scoped Dagger component for ArtistPageCustomizeActivity. The builder takes
 * the view and the AppComponent, and inject fills the activity's @Inject fields from
 * ArtistPageCustomizeModule and the AppComponent.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.ArtistPageCustomizeModule;
import com.meltetec.musiclink.mvp.contract.ArtistPageCustomizeContract;
import com.meltetec.musiclink.mvp.ui.activity.ArtistPageCustomizeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ArtistPageCustomizeModule.class, dependencies = AppComponent.class)
public interface ArtistPageCustomizeComponent {
    void inject(ArtistPageCustomizeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ArtistPageCustomizeComponent.Builder view(ArtistPageCustomizeContract.View view);

        ArtistPageCustomizeComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated builder fails here if view or appComponent was not set.
         */
        ArtistPageCustomizeComponent build();
    }
}
