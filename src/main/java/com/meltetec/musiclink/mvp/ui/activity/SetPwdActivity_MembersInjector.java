/*
 * Gives SetPwdActivity its presenter by taking one from the provider and storing it through the
 * base activity's injector.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.SetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetPwdActivity_MembersInjector implements MembersInjector<SetPwdActivity> {
  private final Provider<SetPwdPresenter> mPresenterProvider;

  public SetPwdActivity_MembersInjector(Provider<SetPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<SetPwdActivity> create(
      Provider<SetPwdPresenter> mPresenterProvider) {
    return new SetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetPwdActivity instance) {
    // get is called on every injection, so a new activity may receive a new presenter or a shared
    // one, depending on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
