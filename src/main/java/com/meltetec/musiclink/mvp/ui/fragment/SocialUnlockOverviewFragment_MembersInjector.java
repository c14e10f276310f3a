/*
 * Sets the presenter field of a SocialUnlockOverviewFragment. create wraps a presenter provider,
 * and each injectMembers call takes one presenter from it and assigns it through the base
 * fragment's helper. The fragment's inject call in setupFragmentComponent must therefore run
 * before the presenter is used.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.SocialUnlockOverviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialUnlockOverviewFragment_MembersInjector implements MembersInjector<SocialUnlockOverviewFragment> {
  private final Provider<SocialUnlockOverviewPresenter> mPresenterProvider;

  public SocialUnlockOverviewFragment_MembersInjector(
      Provider<SocialUnlockOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SocialUnlockOverviewFragment> create(
      Provider<SocialUnlockOverviewPresenter> mPresenterProvider) {
    return new SocialUnlockOverviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SocialUnlockOverviewFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
