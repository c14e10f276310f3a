/*
 * Builds SmartUrlActivity's Dagger graph from SmartUrlModule and AppComponent; the builder needs
 * both inputs before build, and inject must run before injected fields are read.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.SmartUrlModule;
import com.meltetec.musiclink.mvp.contract.SmartUrlContract;
import com.meltetec.musiclink.mvp.ui.activity.SmartUrlActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects SmartUrlActivity (the smart URL set-up screen) with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = SmartUrlModule.class, dependencies = AppComponent.class)
public interface SmartUrlComponent {
    void inject(SmartUrlActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SmartUrlComponent.Builder view(SmartUrlContract.View view);

        SmartUrlComponent.Builder appComponent(AppComponent appComponent);

        SmartUrlComponent build();
    }
}
