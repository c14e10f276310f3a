/*
 * Injects the presenter into UsersAnalysisFragment. injectMembers takes a presenter from the
 * provider and hands it to the base fragment's injector, which sets mPresenter. create is the
 * static factory that returns this injector for a given provider.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.UsersAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersAnalysisFragment_MembersInjector implements MembersInjector<UsersAnalysisFragment> {
  private final Provider<UsersAnalysisPresenter> mPresenterProvider;

  public UsersAnalysisFragment_MembersInjector(Provider<UsersAnalysisPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UsersAnalysisFragment> create(
      Provider<UsersAnalysisPresenter> mPresenterProvider) {
    return new UsersAnalysisFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UsersAnalysisFragment instance) {
    // Runs once per injection. Whether get() returns a new or a shared presenter depends on how
    // the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
