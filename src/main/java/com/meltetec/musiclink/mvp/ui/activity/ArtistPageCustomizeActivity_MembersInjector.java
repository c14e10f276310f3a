/*
 * Dagger members injector that fills the presenter field of an ArtistPageCustomizeActivity. Each
 * injectMembers call takes a presenter from the provider and hands it to the base activity's
 * injector, so the provider's scope decides whether activities share a presenter.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.ArtistPageCustomizePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtistPageCustomizeActivity_MembersInjector implements MembersInjector<ArtistPageCustomizeActivity> {
  private final Provider<ArtistPageCustomizePresenter> mPresenterProvider;

  public ArtistPageCustomizeActivity_MembersInjector(
      Provider<ArtistPageCustomizePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArtistPageCustomizeActivity> create(
      Provider<ArtistPageCustomizePresenter> mPresenterProvider) {
    return new ArtistPageCustomizeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArtistPageCustomizeActivity instance) {
    // The presenter is set through BaseActivity_MembersInjector rather than directly, because the
    // field it fills is declared on the base activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
