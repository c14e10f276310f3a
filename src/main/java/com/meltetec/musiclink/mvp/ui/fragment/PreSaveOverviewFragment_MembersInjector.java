/*
 * Injects the presenter into a PreSaveOverviewFragment. Each injectMembers call takes a value from
 * the provider and stores it through the base fragment's presenter injector, which is how that
 * fragment's mPresenter is set.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.PreSaveOverviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSaveOverviewFragment_MembersInjector implements MembersInjector<PreSaveOverviewFragment> {
  private final Provider<PreSaveOverviewPresenter> mPresenterProvider;

  public PreSaveOverviewFragment_MembersInjector(
      Provider<PreSaveOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreSaveOverviewFragment> create(
      Provider<PreSaveOverviewPresenter> mPresenterProvider) {
    return new PreSaveOverviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreSaveOverviewFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
