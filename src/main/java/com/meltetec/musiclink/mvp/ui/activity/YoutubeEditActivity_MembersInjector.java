/*
 * Supplies the presenter to a YoutubeEditActivity through Dagger's MembersInjector interface.
 * create wraps a presenter provider. injectMembers takes an instance from it and stores it through
 * the base activity's presenter injector.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.YoutubeEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class YoutubeEditActivity_MembersInjector implements MembersInjector<YoutubeEditActivity> {
    private final Provider<YoutubeEditPresenter> mPresenterProvider;

    public YoutubeEditActivity_MembersInjector(
            Provider<YoutubeEditPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<YoutubeEditActivity> create(
            Provider<YoutubeEditPresenter> mPresenterProvider) {
        return new YoutubeEditActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(YoutubeEditActivity instance) {
        // The provider is queried on every call, so whether instances are shared depends on its
        // scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
