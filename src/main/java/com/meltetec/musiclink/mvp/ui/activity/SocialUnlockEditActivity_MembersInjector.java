/*
 * Gives SocialUnlockEditActivity its presenter. injectMembers takes an instance from the provider
 * on each call and hands it to the base-activity injector, which sets it as the activity's
 * presenter field.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.SocialUnlockEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialUnlockEditActivity_MembersInjector
    implements MembersInjector<SocialUnlockEditActivity> {
  private final Provider<SocialUnlockEditPresenter> mPresenterProvider;

  public SocialUnlockEditActivity_MembersInjector(
      Provider<SocialUnlockEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SocialUnlockEditActivity> create(
      Provider<SocialUnlockEditPresenter> mPresenterProvider) {
    return new SocialUnlockEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SocialUnlockEditActivity instance) {
    // This is the only member injected; the activity's other fields come from view binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
