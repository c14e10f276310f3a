/*
 * Supplies PurchaseActivity's @Inject fields from PurchaseModule bindings, the contract view bound
 * at build time, and AppComponent's provision methods.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.PurchaseModule;
import com.meltetec.musiclink.mvp.contract.PurchaseContract;
import com.meltetec.musiclink.mvp.ui.activity.PurchaseActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects PurchaseActivity with its presenter; the view is bound at
 * build time and the shared services come from the AppComponent.
 */
@ActivityScope
@Component(modules = PurchaseModule.class, dependencies = AppComponent.class)
public interface PurchaseComponent {
    void inject(PurchaseActivity activity);

    /**
     * Both setters are required and may be called in any order before build.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        PurchaseComponent.Builder view(PurchaseContract.View view);

        PurchaseComponent.Builder appComponent(AppComponent appComponent);

        PurchaseComponent build();
    }
}
