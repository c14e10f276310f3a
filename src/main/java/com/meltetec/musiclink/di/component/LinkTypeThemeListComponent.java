/*
 * Wires LinkTypeThemeListFragment to LinkTypeThemeListModule and the provision methods of
 * AppComponent, with the contract view given at build time.
 */
package com.meltetec.musiclink.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.meltetec.musiclink.di.module.LinkTypeThemeListModule;
import com.meltetec.musiclink.mvp.contract.LinkTypeThemeListContract;
import com.meltetec.musiclink.mvp.ui.fragment.LinkTypeThemeListFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = LinkTypeThemeListModule.class, dependencies = AppComponent.class)
public interface LinkTypeThemeListComponent {
    void inject(LinkTypeThemeListFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LinkTypeThemeListComponent.Builder view(LinkTypeThemeListContract.View view);

        LinkTypeThemeListComponent.Builder appComponent(AppComponent appComponent);

        LinkTypeThemeListComponent build();
    }
}
