/*
 * Supplies MusicServiceEditActivity with its presenter by handing a presenter from the provider to
 * the base activity's injector.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.MusicServiceEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicServiceEditActivity_MembersInjector implements MembersInjector<MusicServiceEditActivity> {
  private final Provider<MusicServiceEditPresenter> mPresenterProvider;

  public MusicServiceEditActivity_MembersInjector(
      Provider<MusicServiceEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MusicServiceEditActivity> create(
      Provider<MusicServiceEditPresenter> mPresenterProvider) {
    return new MusicServiceEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MusicServiceEditActivity instance) {
    // Fetches a presenter from the provider on each call and stores it through BaseActivity's
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
