/*
 * Hands the activity its presenter at injection time: each injectMembers call takes one
 * TicketPresenter from the provider and sets it through the base activity's presenter injector.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.TicketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketActivity_MembersInjector implements MembersInjector<TicketActivity> {
  private final Provider<TicketPresenter> mPresenterProvider;

  public TicketActivity_MembersInjector(Provider<TicketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TicketActivity> create(
      Provider<TicketPresenter> mPresenterProvider) {
    return new TicketActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TicketActivity instance) {
    // Whether each call gets a new presenter or a shared one depends on how the provider is
    // scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
