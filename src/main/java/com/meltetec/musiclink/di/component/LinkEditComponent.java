/*
 * Supplies LinkEditActivity's @Inject fields from LinkEditModule and AppComponent once the builder
 * has both required inputs and build has run.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.LinkEditModule;
import com.meltetec.musiclink.mvp.contract.LinkEditContract;
import com.meltetec.musiclink.mvp.ui.activity.LinkEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects LinkEditActivity (a music link's hub) with its presenter; the view is bound at build
 * time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = LinkEditModule.class, dependencies = AppComponent.class)
public interface LinkEditComponent {
    void inject(LinkEditActivity activity);

    /**
     * Dagger generates this builder; view and appComponent may be called in any order, but both
     * are required before build.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        LinkEditComponent.Builder view(LinkEditContract.View view);

        LinkEditComponent.Builder appComponent(AppComponent appComponent);

        LinkEditComponent build();
    }
}
