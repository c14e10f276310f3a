/*
 * Builds the Dagger graph for SelectThemeActivity from SelectThemeModule and AppComponent; the
 * builder needs both required inputs before build, and inject then fills the activity's @Inject
 * fields.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.SelectThemeModule;
import com.meltetec.musiclink.mvp.contract.SelectThemeContract;
import com.meltetec.musiclink.mvp.ui.activity.SelectThemeActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects SelectThemeActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = SelectThemeModule.class, dependencies = AppComponent.class)
public interface SelectThemeComponent {
    void inject(SelectThemeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * A null view makes the generated setter throw, since the binding is not marked nullable.
         */
        @BindsInstance
        SelectThemeComponent.Builder view(SelectThemeContract.View view);

        SelectThemeComponent.Builder appComponent(AppComponent appComponent);

        SelectThemeComponent build();
    }
}
