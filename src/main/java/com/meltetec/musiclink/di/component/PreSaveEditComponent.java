/*
 * Supplies PreSaveEditActivity's @Inject fields; callers set the view and AppComponent, build the
 * component, and call inject before using those fields.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.PreSaveEditModule;
import com.meltetec.musiclink.mvp.contract.PreSaveEditContract;
import com.meltetec.musiclink.mvp.ui.activity.PreSaveEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects PreSaveEditActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = PreSaveEditModule.class, dependencies = AppComponent.class)
public interface PreSaveEditComponent {
    /**
     * Only members declared on PreSaveEditActivity and its superclasses are filled.
     */
    void inject(PreSaveEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Null is rejected, since the view binding is not marked nullable.
         */
        @BindsInstance
        PreSaveEditComponent.Builder view(PreSaveEditContract.View view);

        PreSaveEditComponent.Builder appComponent(AppComponent appComponent);

        PreSaveEditComponent build();
    }
}
