/*
 * Injects a LocationPresenter into a LocationFragment. Each injectMembers call takes a value from
 * the provider and assigns it to mPresenter through BaseFragment_MembersInjector. create returns a
 * new injector wrapping the given provider.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.LocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  private final Provider<LocationPresenter> mPresenterProvider;

  public LocationFragment_MembersInjector(Provider<LocationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocationFragment> create(
      Provider<LocationPresenter> mPresenterProvider) {
    return new LocationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
