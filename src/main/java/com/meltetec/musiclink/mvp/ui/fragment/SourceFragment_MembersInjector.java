/*
 * Assigns a SourcePresenter to a SourceFragment. Each injectMembers call takes one presenter from
 * the held provider and sets it through the base fragment's helper, after which lazyLoadData can
 * call it.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.SourcePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SourceFragment_MembersInjector implements MembersInjector<SourceFragment> {
  private final Provider<SourcePresenter> mPresenterProvider;

  public SourceFragment_MembersInjector(Provider<SourcePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SourceFragment> create(
      Provider<SourcePresenter> mPresenterProvider) {
    return new SourceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SourceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
