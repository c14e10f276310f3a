/*
 * Supplies the presenter for an EventActivity. injectMembers asks the provider for an
 * EventPresenter on each call and passes it to BaseActivity_MembersInjector.injectMPresenter
 * together with the activity. Whether activities share one presenter instance depends on the
 * provider passed to create.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.musiclink.mvp.presenter.EventPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventActivity_MembersInjector implements MembersInjector<EventActivity> {
  private final Provider<EventPresenter> mPresenterProvider;

  public EventActivity_MembersInjector(Provider<EventPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EventActivity> create(Provider<EventPresenter> mPresenterProvider) {
    return new EventActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(EventActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
