/*
 * Assembles YoutubeEditActivity's graph from YoutubeEditModule, the view set on the builder and
 * the AppComponent. The activity builds it once and calls inject to fill its members.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.YoutubeEditModule;
import com.meltetec.musiclink.mvp.contract.YoutubeEditContract;
import com.meltetec.musiclink.mvp.ui.activity.YoutubeEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects YoutubeEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = YoutubeEditModule.class, dependencies = AppComponent.class)
public interface YoutubeEditComponent {
    void inject(YoutubeEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        YoutubeEditComponent.Builder view(YoutubeEditContract.View view);

        YoutubeEditComponent.Builder appComponent(AppComponent appComponent);

        YoutubeEditComponent build();
    }
}
