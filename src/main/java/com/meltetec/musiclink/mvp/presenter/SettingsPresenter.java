/*
 * Sends the logo visibility switch for the signed-in user. When the server accepts it, the new
 * value is written into the account kept in MMKV under "account", so later reads of that stored
 * account see the same state. Thrown errors go to the injected handler. A failed reply only shows
 * the server message and leaves the stored account as it was.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.SettingsContract;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.tencent.mmkv.MMKV;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Sends the hide/show state of the app logo on the user's pages.
 */
@FragmentScope
public class SettingsPresenter extends BasePresenter<SettingsContract.Model, SettingsContract.View> {
    /**
     * Field-injected after construction; used by the subscriber for thrown errors.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SettingsPresenter(SettingsContract.Model model, SettingsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the new logo state (1 or 2). On success the stored account takes it; a failure shows
     * the server message.
     */
    public void hideOrShowLogo(int state) {
        // state is sent as given, and the view is not called back on success.
        mModel.hideOrShowLogo(CommonUtils.getUid(), state)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The switch already shows the new state; the stored account follows it.
                            AccountInfo account = MMKV.defaultMMKV().decodeParcelable("account", AccountInfo.class);
                            // The whole parcel is read, changed and written back because MMKV
                            // keeps it as one value; only logoshow changes and the other fields
                            // are kept.
                            account.logoshow = state;
                            MMKV.defaultMMKV().encode("account", account);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears injected references once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
