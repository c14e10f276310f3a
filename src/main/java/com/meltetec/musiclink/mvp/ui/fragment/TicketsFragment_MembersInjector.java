/*
 * Sets a TicketsFragment's presenter field from a Provider. Each injectMembers call takes one
 * instance from mPresenterProvider.get() and hands it to the base fragment's injector.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.TicketsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketsFragment_MembersInjector implements MembersInjector<TicketsFragment> {
  private final Provider<TicketsPresenter> mPresenterProvider;

  public TicketsFragment_MembersInjector(Provider<TicketsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<TicketsFragment> create(
      Provider<TicketsPresenter> mPresenterProvider) {
    return new TicketsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TicketsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
