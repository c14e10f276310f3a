/*
 * Supplies CoverEditActivity's presenter for Dagger: it holds a provider of CoverEditPresenter,
 * and injectMembers takes one presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's base presenter field.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.CoverEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoverEditActivity_MembersInjector implements MembersInjector<CoverEditActivity> {
  private final Provider<CoverEditPresenter> mPresenterProvider;

  public CoverEditActivity_MembersInjector(Provider<CoverEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoverEditActivity> create(
      Provider<CoverEditPresenter> mPresenterProvider) {
    return new CoverEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoverEditActivity instance) {
    // The presenter is fetched from the provider at injection time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
