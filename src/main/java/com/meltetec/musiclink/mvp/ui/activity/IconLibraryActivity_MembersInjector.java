/*
 * Fills in the activity's presenter: injectMembers takes an instance from the provider and hands
 * it to the base activity's injector, which sets the presenter field.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.IconLibraryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IconLibraryActivity_MembersInjector implements MembersInjector<IconLibraryActivity> {
  private final Provider<IconLibraryPresenter> mPresenterProvider;

  public IconLibraryActivity_MembersInjector(Provider<IconLibraryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IconLibraryActivity> create(
      Provider<IconLibraryPresenter> mPresenterProvider) {
    return new IconLibraryActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(IconLibraryActivity instance) {
    // A presenter is requested from the provider on each injection call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
