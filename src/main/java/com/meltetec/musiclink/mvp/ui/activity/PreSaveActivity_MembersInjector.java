/*
 * Injects PreSaveActivity: injectMembers takes one presenter from the stored provider and hands it
 * to the base-activity injector, which assigns the activity's mPresenter field.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.PreSavePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSaveActivity_MembersInjector implements MembersInjector<PreSaveActivity> {
  private final Provider<PreSavePresenter> mPresenterProvider;

  public PreSaveActivity_MembersInjector(Provider<PreSavePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreSaveActivity> create(
      Provider<PreSavePresenter> mPresenterProvider) {
    return new PreSaveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreSaveActivity instance) {
    // Each call asks the provider again; whether that gives a new presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
