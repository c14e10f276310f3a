/*
 * Puts the presenter into a SocialStatisticsFragment. Each injectMembers call takes one presenter
 * from the held provider and sets it through the base fragment's injection helper. This is how
 * mPresenter becomes non-null after the inject call in setupFragmentComponent.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.SocialStatisticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialStatisticsFragment_MembersInjector implements MembersInjector<SocialStatisticsFragment> {
  private final Provider<SocialStatisticsPresenter> mPresenterProvider;

  public SocialStatisticsFragment_MembersInjector(
      Provider<SocialStatisticsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SocialStatisticsFragment> create(
      Provider<SocialStatisticsPresenter> mPresenterProvider) {
    return new SocialStatisticsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SocialStatisticsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
