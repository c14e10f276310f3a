/*
 * Dagger members injector for LinkUrlActivity. It holds a presenter provider, and each
 * injectMembers call fetches a LinkUrlPresenter from it and passes it to the base activity's
 * presenter-injection helper.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.LinkUrlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkUrlActivity_MembersInjector implements MembersInjector<LinkUrlActivity> {
  private final Provider<LinkUrlPresenter> mPresenterProvider;

  public LinkUrlActivity_MembersInjector(Provider<LinkUrlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LinkUrlActivity> create(
      Provider<LinkUrlPresenter> mPresenterProvider) {
    return new LinkUrlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LinkUrlActivity instance) {
    // Calls get() once per injection; whether that yields a new presenter depends on the
    // provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
