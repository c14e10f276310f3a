/*
 * Dagger members injector for the create-link screen. It holds a presenter provider, and on each
 * injection it takes a presenter from that provider and passes it to the base activity's injector.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.CreateLinkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateLinkActivity_MembersInjector implements MembersInjector<CreateLinkActivity> {
  private final Provider<CreateLinkPresenter> mPresenterProvider;

  public CreateLinkActivity_MembersInjector(Provider<CreateLinkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateLinkActivity> create(
      Provider<CreateLinkPresenter> mPresenterProvider) {
    return new CreateLinkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateLinkActivity instance) {
    // This sets the inherited mPresenter field that the activity uses.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
