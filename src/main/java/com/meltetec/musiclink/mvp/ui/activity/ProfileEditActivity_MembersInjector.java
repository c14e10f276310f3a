/*
 * Supplies ProfileEditActivity's presenter. Each injectMembers call takes a value from the stored
 * provider and passes it to the base-activity injector, which sets the activity's mPresenter
 * field. create is a static shorthand for the constructor with the same provider.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.ProfileEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditActivity_MembersInjector implements MembersInjector<ProfileEditActivity> {
  private final Provider<ProfileEditPresenter> mPresenterProvider;

  public ProfileEditActivity_MembersInjector(Provider<ProfileEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfileEditActivity> create(
      Provider<ProfileEditPresenter> mPresenterProvider) {
    return new ProfileEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileEditActivity instance) {
    // Whether this is a shared or a new presenter depends on the provider passed in.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
