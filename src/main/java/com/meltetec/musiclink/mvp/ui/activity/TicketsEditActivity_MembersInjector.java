/*
 * Injects a TicketsEditPresenter into a TicketsEditActivity. create wraps the provider, and each
 * injectMembers call takes a value from it and stores it through the base activity's presenter
 * setter.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.TicketsEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketsEditActivity_MembersInjector implements MembersInjector<TicketsEditActivity> {
  private final Provider<TicketsEditPresenter> mPresenterProvider;

  public TicketsEditActivity_MembersInjector(Provider<TicketsEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TicketsEditActivity> create(
      Provider<TicketsEditPresenter> mPresenterProvider) {
    return new TicketsEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TicketsEditActivity instance) {
    // BaseActivity_MembersInjector does the assignment because mPresenter is a field of
    // BaseActivity that the activity inherits.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
