/*
 * Injects DelAccountActivity's dependencies for Dagger. It holds a presenter provider, and on each
 * injectMembers call it takes one presenter from it and stores it in the activity's mPresenter
 * through the base activity's injector.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.DelAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DelAccountActivity_MembersInjector implements MembersInjector<DelAccountActivity> {
  private final Provider<DelAccountPresenter> mPresenterProvider;

  public DelAccountActivity_MembersInjector(Provider<DelAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DelAccountActivity> create(
      Provider<DelAccountPresenter> mPresenterProvider) {
    return new DelAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DelAccountActivity instance) {
    // Provider.get is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
