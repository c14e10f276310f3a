/*
 * Supplies a CityFragment with its presenter: injectMembers asks the provider for a CityPresenter
 * and stores it through the base fragment's presenter setter. Any other members the base class
 * declares are not set here.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.CityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityFragment_MembersInjector implements MembersInjector<CityFragment> {
  private final Provider<CityPresenter> mPresenterProvider;

  public CityFragment_MembersInjector(Provider<CityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CityFragment> create(Provider<CityPresenter> mPresenterProvider) {
    return new CityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CityFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
