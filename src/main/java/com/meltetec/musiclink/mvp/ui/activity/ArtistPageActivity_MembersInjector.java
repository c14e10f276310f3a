/*
 * Sets the presenter on an ArtistPageActivity. The provider given to the constructor or to create
 * supplies a presenter on each injectMembers call, which is written through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.ArtistPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtistPageActivity_MembersInjector implements MembersInjector<ArtistPageActivity> {
  private final Provider<ArtistPagePresenter> mPresenterProvider;

  public ArtistPageActivity_MembersInjector(Provider<ArtistPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArtistPageActivity> create(
      Provider<ArtistPagePresenter> mPresenterProvider) {
    return new ArtistPageActivity_MembersInjector(mPresenterProvider);
	}

  @Override
  public void injectMembers(ArtistPageActivity instance) {
    // The binding's scope decides whether this presenter is fresh or shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
