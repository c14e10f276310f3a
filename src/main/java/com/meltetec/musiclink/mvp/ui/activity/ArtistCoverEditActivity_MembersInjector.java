/*
 * Sets the presenter on an ArtistCoverEditActivity. Each injectMembers call asks the provider
 * passed at construction for a presenter and writes it through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.ArtistCoverEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtistCoverEditActivity_MembersInjector implements MembersInjector<ArtistCoverEditActivity> {
  private final Provider<ArtistCoverEditPresenter> mPresenterProvider;

  public ArtistCoverEditActivity_MembersInjector(
      Provider<ArtistCoverEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArtistCoverEditActivity> create(
      Provider<ArtistCoverEditPresenter> mPresenterProvider) {
    return new ArtistCoverEditActivity_MembersInjector(mPresenterProvider);
	}

  @Override
  public void injectMembers(ArtistCoverEditActivity instance) {
    // The provider's binding decides whether get returns a fresh presenter or a shared one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
