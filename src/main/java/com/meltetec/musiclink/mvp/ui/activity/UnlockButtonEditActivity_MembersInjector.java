/*
 * Supplies the presenter to an UnlockButtonEditActivity through Dagger's MembersInjector
 * interface. create wraps a presenter provider. injectMembers asks that provider for an instance
 * and stores it through the base activity's presenter injector.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.UnlockButtonEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UnlockButtonEditActivity_MembersInjector implements MembersInjector<UnlockButtonEditActivity> {
    private final Provider<UnlockButtonEditPresenter> mPresenterProvider;

    public UnlockButtonEditActivity_MembersInjector(
            Provider<UnlockButtonEditPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UnlockButtonEditActivity> create(
            Provider<UnlockButtonEditPresenter> mPresenterProvider) {
        return new UnlockButtonEditActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UnlockButtonEditActivity instance) {
        // The provider is queried on every call, so whether instances are shared depends on its
        // scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
