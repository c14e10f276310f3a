/*
 * Injects the presenter into a PreSaveAnalysisFragment. Each injectMembers call takes a value from
 * the provider and stores it through the base fragment's presenter injector, which is how the
 * fragment's mPresenter gets set before it is used.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.PreSaveAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSaveAnalysisFragment_MembersInjector implements MembersInjector<PreSaveAnalysisFragment> {
  private final Provider<PreSaveAnalysisPresenter> mPresenterProvider;

  public PreSaveAnalysisFragment_MembersInjector(
      Provider<PreSaveAnalysisPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreSaveAnalysisFragment> create(
      Provider<PreSaveAnalysisPresenter> mPresenterProvider) {
    return new PreSaveAnalysisFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreSaveAnalysisFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
