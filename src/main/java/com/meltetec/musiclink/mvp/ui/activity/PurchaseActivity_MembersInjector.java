/*
 * Supplies PurchaseActivity's presenter. Each injectMembers call takes a value from the stored
 * provider and passes it to the base-activity injector, which sets mPresenter. create is a static
 * shorthand for the constructor.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.PurchasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  private final Provider<PurchasePresenter> mPresenterProvider;

  public PurchaseActivity_MembersInjector(Provider<PurchasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseActivity> create(
      Provider<PurchasePresenter> mPresenterProvider) {
    return new PurchaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    // Whether the presenter is shared or new depends on the provider given at construction.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
