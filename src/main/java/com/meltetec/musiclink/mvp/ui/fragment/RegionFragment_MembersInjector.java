/*
 * Injects the presenter into a RegionFragment. Each injectMembers call takes a value from the
 * provider and stores it through the base fragment's presenter injector, which is how the
 * fragment's mPresenter gets set.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.RegionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegionFragment_MembersInjector implements MembersInjector<RegionFragment> {
  private final Provider<RegionPresenter> mPresenterProvider;

  public RegionFragment_MembersInjector(Provider<RegionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegionFragment> create(
      Provider<RegionPresenter> mPresenterProvider) {
    return new RegionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
