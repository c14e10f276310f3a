/*
 * Puts a ShowEditPresenter into a ShowEditActivity whenever the activity is injected.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.ShowEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowEditActivity_MembersInjector implements MembersInjector<ShowEditActivity> {
  private final Provider<ShowEditPresenter> mPresenterProvider;

  public ShowEditActivity_MembersInjector(Provider<ShowEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowEditActivity> create(
      Provider<ShowEditPresenter> mPresenterProvider) {
    return new ShowEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowEditActivity instance) {
    // A presenter is fetched from the provider on each call, not when the injector is built, and
    // set through the base activity's presenter setter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
