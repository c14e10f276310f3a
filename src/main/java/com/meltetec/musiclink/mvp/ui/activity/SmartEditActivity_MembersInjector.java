/*
 * Puts a SmartEditPresenter into a SmartEditActivity whenever the activity is injected.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.SmartEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartEditActivity_MembersInjector implements MembersInjector<SmartEditActivity> {
  private final Provider<SmartEditPresenter> mPresenterProvider;

  public SmartEditActivity_MembersInjector(Provider<SmartEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmartEditActivity> create(
      Provider<SmartEditPresenter> mPresenterProvider) {
    return new SmartEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmartEditActivity instance) {
    // A presenter is fetched from the provider on each call, not when the injector is built, and
    // set through the base activity's presenter setter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
