/*
 * Supplies MusicInfoEditActivity's presenter: injectMembers takes a value from the provider and
 * hands it to the base activity injector, which sets mPresenter.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.MusicInfoEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicInfoEditActivity_MembersInjector implements MembersInjector<MusicInfoEditActivity> {
  private final Provider<MusicInfoEditPresenter> mPresenterProvider;

  public MusicInfoEditActivity_MembersInjector(Provider<MusicInfoEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MusicInfoEditActivity> create(
      Provider<MusicInfoEditPresenter> mPresenterProvider) {
    return new MusicInfoEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MusicInfoEditActivity instance) {
    // Each call asks the provider again, so whether the presenter is shared is decided by the
    // provider, not here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
