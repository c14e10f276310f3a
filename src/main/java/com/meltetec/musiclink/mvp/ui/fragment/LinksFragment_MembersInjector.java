/*
 * Injects a LinksPresenter into a LinksFragment. Each injectMembers call takes a value from the
 * provider and assigns it to mPresenter through BaseFragment_MembersInjector. Whether fragments
 * share one presenter therefore depends on the provider.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.LinksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinksFragment_MembersInjector implements MembersInjector<LinksFragment> {
  private final Provider<LinksPresenter> mPresenterProvider;

  public LinksFragment_MembersInjector(Provider<LinksPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LinksFragment> create(
      Provider<LinksPresenter> mPresenterProvider) {
    return new LinksFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LinksFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
