/*
 * Supplies a CustomizeFragment with its presenter: injectMembers asks the provider for a
 * CustomizePresenter and stores it through the base fragment's presenter setter. The static create
 * method only wraps the provider, so each injector instance draws from the provider it was given.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.CustomizePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomizeFragment_MembersInjector implements MembersInjector<CustomizeFragment> {
  private final Provider<CustomizePresenter> mPresenterProvider;

  public CustomizeFragment_MembersInjector(Provider<CustomizePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomizeFragment> create(
      Provider<CustomizePresenter> mPresenterProvider) {
    return new CustomizeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomizeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
