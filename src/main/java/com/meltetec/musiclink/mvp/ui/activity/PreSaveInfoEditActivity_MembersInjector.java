/*
 * Injects the presenter into PreSaveInfoEditActivity. It keeps the provider passed to create or
 * the constructor, and injectMembers takes a presenter from it and assigns it, through
 * BaseActivity_MembersInjector, to the field the base activity declares.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.PreSaveInfoEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSaveInfoEditActivity_MembersInjector implements MembersInjector<PreSaveInfoEditActivity> {
  private final Provider<PreSaveInfoEditPresenter> mPresenterProvider;

  public PreSaveInfoEditActivity_MembersInjector(
      Provider<PreSaveInfoEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreSaveInfoEditActivity> create(
      Provider<PreSaveInfoEditPresenter> mPresenterProvider) {
    return new PreSaveInfoEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreSaveInfoEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
