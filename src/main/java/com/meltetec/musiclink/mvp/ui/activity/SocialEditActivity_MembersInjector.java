/*
 * Injects the activity's presenter: each injectMembers call takes a value from the provider and
 * hands it to the base activity's presenter setter. The constructor and create only store the
 * provider, so nothing is resolved until injection runs.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.SocialEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialEditActivity_MembersInjector implements MembersInjector<SocialEditActivity> {
  private final Provider<SocialEditPresenter> mPresenterProvider;

  public SocialEditActivity_MembersInjector(Provider<SocialEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SocialEditActivity> create(
      Provider<SocialEditPresenter> mPresenterProvider) {
    return new SocialEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SocialEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
