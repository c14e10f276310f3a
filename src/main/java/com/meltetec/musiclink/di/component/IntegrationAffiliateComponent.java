/*
 * Wires IntegrationAffiliateActivity to IntegrationAffiliateModule, the contract view given at
 * build time, and the services AppComponent exposes.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.IntegrationAffiliateModule;
import com.meltetec.musiclink.mvp.contract.IntegrationAffiliateContract;
import com.meltetec.musiclink.mvp.ui.activity.IntegrationAffiliateActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * The scope must match any scoped binding in IntegrationAffiliateModule, or Dagger rejects the
 * graph at compile time.
 */
@ActivityScope
@Component(modules = IntegrationAffiliateModule.class, dependencies = AppComponent.class)
public interface IntegrationAffiliateComponent {
    void inject(IntegrationAffiliateActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        IntegrationAffiliateComponent.Builder view(IntegrationAffiliateContract.View view);

        IntegrationAffiliateComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent was never set.
         */
        IntegrationAffiliateComponent build();
    }
}
