/*
 * Injects DomainActivity's dependencies for Dagger. It keeps the presenter provider given at
 * creation, and each time injectMembers runs it stores the provider's presenter into the activity
 * through the base activity's injector.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.DomainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainActivity_MembersInjector implements MembersInjector<DomainActivity> {
  private final Provider<DomainPresenter> mPresenterProvider;

  public DomainActivity_MembersInjector(Provider<DomainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DomainActivity> create(
      Provider<DomainPresenter> mPresenterProvider) {
    return new DomainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DomainActivity instance) {
    // Only mPresenter is set here; the @BindView fields are left untouched.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
