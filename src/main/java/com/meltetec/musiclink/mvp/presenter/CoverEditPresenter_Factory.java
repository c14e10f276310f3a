/*
 * Builds CoverEditPresenter instances. Each get() pulls the model and view from their providers
 * and constructs the presenter. It then fills the four injected fields through the static setters
 * of CoverEditPresenter_MembersInjector. The constructor must run first because the fields can
 * only be set on an existing object.
 */
package com.meltetec.musiclink.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.meltetec.musiclink.mvp.contract.CoverEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoverEditPresenter_Factory implements Factory<CoverEditPresenter> {
  private final Provider<CoverEditContract.Model> modelProvider;

  private final Provider<CoverEditContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CoverEditPresenter_Factory(Provider<CoverEditContract.Model> modelProvider,
      Provider<CoverEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public CoverEditPresenter get() {
    // Every call asks each provider once and builds a new presenter; no instance is kept by this
    // factory.
    CoverEditPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    CoverEditPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CoverEditPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CoverEditPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CoverEditPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Only stores the six providers; nothing is resolved until get() is called.
  public static CoverEditPresenter_Factory create(Provider<CoverEditContract.Model> modelProvider,
      Provider<CoverEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CoverEditPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Uses the constructor arguments only, so the error handler, Application, ImageLoader and
  // AppManager fields stay null until injected.
  public static CoverEditPresenter newInstance(CoverEditContract.Model model,
      CoverEditContract.View rootView) {
    return new CoverEditPresenter(model, rootView);
  }
}
