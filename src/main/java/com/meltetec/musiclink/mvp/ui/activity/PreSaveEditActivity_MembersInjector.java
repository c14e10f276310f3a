/*
 * Supplies PreSaveEditActivity with its presenter. create wraps a provider, and each injectMembers
 * call takes a value from that provider and stores it in the base activity's presenter field
 * through BaseActivity_MembersInjector.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.PreSaveEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSaveEditActivity_MembersInjector implements MembersInjector<PreSaveEditActivity> {
  private final Provider<PreSaveEditPresenter> mPresenterProvider;

  public PreSaveEditActivity_MembersInjector(Provider<PreSaveEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreSaveEditActivity> create(
      Provider<PreSaveEditPresenter> mPresenterProvider) {
    return new PreSaveEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreSaveEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
