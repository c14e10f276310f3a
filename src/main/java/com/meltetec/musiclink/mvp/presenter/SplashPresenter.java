/*
 * Three fire-and-forget requests keep the session state in MMKV current: getUserInfo rewrites the
 * stored account, refreshToken renews the token and the membership fields, and getReviewInfo
 * records the last in-app review returned. Each subscribes on the io scheduler and observes on the
 * main thread, so every MMKV write happens on the main thread. getUserInfo and refreshToken both
 * write "account" and "pro" and may finish in either order. getUserInfo reads the token back from
 * MMKV rather than from its answer, so a non-empty renewed token survives whichever finishes last.
 * Every onNext first checks that a uid is still stored, so a sign-out during a request stops all
 * writes.
 */
package com.meltetec.musiclink.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.contract.SplashContract;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.ReviewModel;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * Refreshes the stored session at launch. The splash navigates after 300 ms without waiting, so
 * these requests are not bound to the splash's lifecycle and show no loading: they finish in the
 * background and only update what the other screens read from MMKV (the same keys and types that
 * sign-in writes: "uid", "token", "pro" and the AccountInfo under "account", plus the review keys
 * LinksFragment reads). Failures are only logged; the splash is gone by then.
 */
@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {
    /**
     * Given to each subscriber's constructor, but every onError here is overridden without calling
     * super, so these failures are logged instead of being reported to it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reloads the account of the stored uid and stores it as "account" and its pro flag as
     * "pro". The session token is not taken from this answer: the one under "token" (which a
     * concurrent refresh may just have renewed) is kept in the stored account.
     */
    public void getUserInfo() {
        // Plain io and main-thread schedulers are used instead of RxUtils.applySchedulers, so
        // mRootView is never touched and the request can outlive the splash.
        mModel.getUserInfo(CommonUtils.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AccountInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AccountInfo> response) {
                        AccountInfo account = response.getData();
                        // The uid is read again when the answer arrives, not reused from the
                        // request, so a sign-out in between is noticed.
                        String uid = CommonUtils.getUid();
                        // Signed out meanwhile: nothing is stored again.
                        if (!response.isSuccess() || account == null || TextUtils.isEmpty(uid)) {
                            Timber.w("User info not refreshed: %s", response.getMsg());
                            return;
                        }
                        MMKV mmkv = MMKV.defaultMMKV();
                        // An answer with an empty or null uid takes the stored one, so the stored
                        // account always has a uid.
                        if (TextUtils.isEmpty(account.uid)) {
                            account.uid = uid;
                        }
                        // Overwrites whatever token the answer carried, even a non-empty one.
                        account.token = mmkv.decodeString(Constants.KEY_TOKEN);
                        // The pro flag is kept as its own key as well as inside the account, and
                        // both are written from the same answer.
                        mmkv.encode(Constants.KEY_PRO, account.pro);
                        // The whole AccountInfo replaces the stored one, so any field missing from
                        // this answer is lost, except uid and token, which were patched above.
                        mmkv.encode(Constants.KEY_ACCOUNT, account);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // No super.onError: the failure is only logged, and mRootView is never
                        // called because the splash may already be gone.
                        Timber.w(t, "User info not refreshed");
                    }
                });
    }

    /**
     * Renews the session of the stored uid. The new token goes under "token" (the request header
     * reads it there); the membership fields and the token are copied into the stored account, as
     * PurchaseActivity does after its own refresh, and "pro" is updated.
     */
    public void refreshToken() {
        // Runs independently of getUserInfo; both may be in flight at once, and either may finish
        // first.
        mModel.refreshToken(CommonUtils.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AccountInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AccountInfo> response) {
                        AccountInfo data = response.getData();
                        String uid = CommonUtils.getUid();
                        // Same guard as getUserInfo: a failed answer, missing data or a cleared
                        // uid leaves MMKV untouched.
                        if (!response.isSuccess() || data == null || TextUtils.isEmpty(uid)) {
                            Timber.w("Token not refreshed: %s", response.getMsg());
                            return;
                        }
                        MMKV mmkv = MMKV.defaultMMKV();
                        // An empty token in the answer keeps the stored token instead of erasing
                        // it.
                        if (!TextUtils.isEmpty(data.token)) {
                            mmkv.encode(Constants.KEY_TOKEN, data.token);
                        }
                        // The stored account is merged into rather than replaced, so its profile
                        // fields, including any that getUserInfo just wrote, survive.
                        AccountInfo account =
                                mmkv.decodeParcelable(Constants.KEY_ACCOUNT, AccountInfo.class);
                        if (account == null) {
                            // With no stored account yet, the answer becomes the account as it is,
                            // and it is given the stored uid only if it lacks one.
                            account = data;
                            if (TextUtils.isEmpty(account.uid)) {
                                account.uid = uid;
                            }
                        } else {
                            // Only pg, pro, pt, exp and a non-empty token are copied; every other
                            // field of data is ignored in this branch.
                            account.pg = data.pg;
                            account.pro = data.pro;
                            account.pt = data.pt;
                            account.exp = data.exp;
                            if (!TextUtils.isEmpty(data.token)) {
                                account.token = data.token;
                            }
                        }
                        // pro comes from data in both branches, so it matches account.pro after
                        // the copy above.
                        mmkv.encode(Constants.KEY_PRO, data.pro);
                        mmkv.encode(Constants.KEY_ACCOUNT, account);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Logged only; the stored token and account stay as they were.
                        Timber.w(t, "Token not refreshed");
                    }
                });
    }

    /**
     * Asks for the signed-in user's last in-app review on record for this platform and version. When there
     * is one, it is stored where LinksFragment looks before prompting again: KEY_IS_REVIEWED,
     * KEY_REVIEWED_VERSION and KEY_REVIEWED_TIME (the server's created time, in the
     * yyyy-MM-dd'T'HH:mm:ss'Z' form LinksFragment parses). No review on record changes nothing.
     */
    public void getReviewInfo() {
        // The request passes the platform constant and the installed version name but no uid; the
        // signed-in check is made on the answer.
        mModel.getReviewInfo(Constants.OS, AppUtils.getAppVersionName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ReviewModel>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ReviewModel> response) {
                        ReviewModel review = response.getData();
                        // Nothing is stored unless the answer succeeded, names a version and a
                        // user is still signed in; an answer without a version counts as no
                        // record.
                        if (!response.isSuccess() || review == null || TextUtils.isEmpty(review.version)
                                || TextUtils.isEmpty(CommonUtils.getUid())) {
                            return;
                        }
                        MMKV mmkv = MMKV.defaultMMKV();
                        // The flag and the version are written together; the time is optional, so
                        // a record without a created time leaves any earlier KEY_REVIEWED_TIME in
                        // place.
                        mmkv.encode(Constants.KEY_IS_REVIEWED, true);
                        mmkv.encode(Constants.KEY_REVIEWED_VERSION, review.version);
                        if (!TextUtils.isEmpty(review.created)) {
                            mmkv.encode(Constants.KEY_REVIEWED_TIME, review.created);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure changes nothing, so LinksFragment goes on from whatever the
                        // keys already hold.
                        Timber.w(t, "Review info not loaded");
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
