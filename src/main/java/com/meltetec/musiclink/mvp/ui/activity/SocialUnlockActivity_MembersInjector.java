/*
 * Supplies the activity's presenter. create wraps a Provider, and each injectMembers call takes
 * one presenter from that provider and passes it to the base activity's injector for mPresenter.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.SocialUnlockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialUnlockActivity_MembersInjector implements MembersInjector<SocialUnlockActivity> {
  private final Provider<SocialUnlockPresenter> mPresenterProvider;

  public SocialUnlockActivity_MembersInjector(Provider<SocialUnlockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SocialUnlockActivity> create(
      Provider<SocialUnlockPresenter> mPresenterProvider) {
    return new SocialUnlockActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SocialUnlockActivity instance) {
    // Must run before the activity uses mPresenter, for example in loadNet or on a click.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
