/*
 * Dagger members injector for ButtonEditActivity. Each injectMembers call takes a presenter from
 * the provider and passes it to the base activity's injector, which sets the presenter field.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.ButtonEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonEditActivity_MembersInjector implements MembersInjector<ButtonEditActivity> {
  private final Provider<ButtonEditPresenter> mPresenterProvider;

  public ButtonEditActivity_MembersInjector(Provider<ButtonEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ButtonEditActivity> create(
      Provider<ButtonEditPresenter> mPresenterProvider) {
    return new ButtonEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ButtonEditActivity instance) {
    // A new provider call happens on every injection, so the provider's scope decides whether
    // presenters are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
