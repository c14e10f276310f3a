/*
 * Builds the graph for SocialCardsActivity. The activity passes itself in as the view, adds the
 * AppComponent, calls build, and then calls inject to fill its fields. ActivityScope bindings are
 * shared within one built component.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meltetec.musiclink.di.module.SocialCardsModule;
import com.meltetec.musiclink.mvp.contract.SocialCardsContract;
import com.meltetec.musiclink.mvp.ui.activity.SocialCardsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SocialCardsModule.class, dependencies = AppComponent.class)
public interface SocialCardsComponent {
    void inject(SocialCardsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SocialCardsComponent.Builder view(SocialCardsContract.View view);

        /**
         * build throws IllegalStateException if this setter is never called.
         */
        SocialCardsComponent.Builder appComponent(AppComponent appComponent);

        SocialCardsComponent build();
    }
}
