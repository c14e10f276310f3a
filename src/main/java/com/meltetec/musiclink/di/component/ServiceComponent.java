/*
 * Builds ServiceFragment's fragment-scoped Dagger graph from ServiceModule, the view given at
 * build time, and AppComponent's provision methods.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.ServiceModule;
import com.meltetec.musiclink.mvp.contract.ServiceContract;
import com.meltetec.musiclink.mvp.ui.fragment.ServiceFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects ServiceFragment with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@FragmentScope
@Component(modules = ServiceModule.class, dependencies = AppComponent.class)
public interface ServiceComponent {
    void inject(ServiceFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ServiceComponent.Builder view(ServiceContract.View view);

        ServiceComponent.Builder appComponent(AppComponent appComponent);

        ServiceComponent build();
    }
}
