/*
 * Gives SelectThemeActivity its presenter: injectMembers takes one presenter from the provider and
 * stores it through the base activity's injector.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.SelectThemePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectThemeActivity_MembersInjector implements MembersInjector<SelectThemeActivity> {
  // The provider is asked on every injectMembers call, so the binding's scope decides whether the
  // same presenter comes back each time.
  private final Provider<SelectThemePresenter> mPresenterProvider;

  public SelectThemeActivity_MembersInjector(Provider<SelectThemePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectThemeActivity> create(
      Provider<SelectThemePresenter> mPresenterProvider) {
    return new SelectThemeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectThemeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
