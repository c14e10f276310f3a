/*
 * Gives EventProfileActivity its dependencies: the caller hands the contract view and AppComponent
 * to the builder, and inject then fills the activity's @Inject fields from EventProfileModule and
 * AppComponent.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.EventProfileModule;
import com.meltetec.musiclink.mvp.contract.EventProfileContract;
import com.meltetec.musiclink.mvp.ui.activity.EventProfileActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EventProfileModule.class, dependencies = AppComponent.class)
public interface EventProfileComponent {
    void inject(EventProfileActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * A null view makes the generated setter throw, since the binding is not marked nullable.
         */
        @BindsInstance
        EventProfileComponent.Builder view(EventProfileContract.View view);

        EventProfileComponent.Builder appComponent(AppComponent appComponent);

        EventProfileComponent build();
    }
}
