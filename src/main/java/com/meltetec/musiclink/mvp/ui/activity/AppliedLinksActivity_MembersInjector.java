/*
 * Gives an AppliedLinksActivity its presenter. injectMembers takes an AppliedLinksPresenter from
 * the provider passed in at construction and stores it in the activity's mPresenter through the
 * base activity's injector. create is a static factory that does the same as the constructor.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.AppliedLinksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppliedLinksActivity_MembersInjector implements MembersInjector<AppliedLinksActivity> {
  private final Provider<AppliedLinksPresenter> mPresenterProvider;

  public AppliedLinksActivity_MembersInjector(Provider<AppliedLinksPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppliedLinksActivity> create(
      Provider<AppliedLinksPresenter> mPresenterProvider) {
    return new AppliedLinksActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppliedLinksActivity instance) {
    // The provider is asked for a presenter on each injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
