/*
 * Injects a TicketEditPresenter into a TicketEditActivity. create wraps the provider, and each
 * injectMembers call takes a value from that provider and stores it through the base activity's
 * presenter setter.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.TicketEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketEditActivity_MembersInjector implements MembersInjector<TicketEditActivity> {
  private final Provider<TicketEditPresenter> mPresenterProvider;

  public TicketEditActivity_MembersInjector(Provider<TicketEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TicketEditActivity> create(
      Provider<TicketEditPresenter> mPresenterProvider) {
    return new TicketEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TicketEditActivity instance) {
    // Goes through BaseActivity_MembersInjector because mPresenter is inherited from BaseActivity
    // rather than declared in the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
