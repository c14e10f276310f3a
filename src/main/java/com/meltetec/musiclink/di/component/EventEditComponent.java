/*
 * Wires EventEditActivity to a Dagger graph made of EventEditModule bindings, the view passed to
 * the builder, and the provision methods of AppComponent.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.EventEditModule;
import com.meltetec.musiclink.mvp.contract.EventEditContract;
import com.meltetec.musiclink.mvp.ui.activity.EventEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EventEditModule.class, dependencies = AppComponent.class)
public interface EventEditComponent {
    void inject(EventEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        EventEditComponent.Builder view(EventEditContract.View view);

        EventEditComponent.Builder appComponent(AppComponent appComponent);

        EventEditComponent build();
    }
}
