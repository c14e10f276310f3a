/*
 * Supplies the presenter to a LinkSearchActivity. Each injectMembers call asks the provider for a
 * presenter and stores it through the base activity's presenter setter, and the screen's searches
 * then go through it.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.LinkSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkSearchActivity_MembersInjector implements MembersInjector<LinkSearchActivity> {
  private final Provider<LinkSearchPresenter> mPresenterProvider;

  public LinkSearchActivity_MembersInjector(Provider<LinkSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LinkSearchActivity> create(
      Provider<LinkSearchPresenter> mPresenterProvider) {
    return new LinkSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LinkSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
