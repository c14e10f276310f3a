/*
 * A startup screen that chooses the next screen from stored state and opens it after a short
 * delay. initData picks the guide, main or login screen and posts that choice to a static handler
 * 300 ms later. When a user id is stored, it also asks the presenter for user info, a token
 * refresh and review info in the meantime. The handler holds the activity only weakly; it opens
 * the chosen screen and then finishes the splash with a slide transition.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerSplashComponent;
import com.meltetec.musiclink.mvp.contract.SplashContract;
import com.meltetec.musiclink.mvp.presenter.SplashPresenter;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View, CancelAdapt {
    /**
     * These message codes only need to differ from one another; the handler switches on them to
     * pick a destination.
     */
    private static final int WHAT_GO_GUIDE = 0X2C8;
    private static final int WHAT_GO_MAIN = 0X162;
    private static final int WHAT_GO_LOGIN = 0X321;

    /**
     * A static handler with a weak reference means the pending delayed message does not keep a
     * destroyed activity alive.
     */
    private Handler mHandler = new MyHandler(this);

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Message message = Message.obtain();

        // The order of checks matters. While "first_open" is true, which is also its default when
        // it was never stored, the guide wins even if an account exists. After that, an "account"
        // key in MMKV leads to main, and anything else leads to login.
        if (SPUtils.getInstance().getBoolean("first_open", true)) {
            message.what = WHAT_GO_GUIDE;
        } else if (MMKV.defaultMMKV().contains("account")) {
            message.what = WHAT_GO_MAIN;
        } else {
            message.what = WHAT_GO_LOGIN;
        }

        // The 300 ms delay gives the presenter requests below time to start before the splash
        // closes.
        mHandler.sendMessageDelayed(message, 300L);

        // The presenter calls are skipped when no uid is stored or nothing was injected, so a
        // logged-out start sends no requests.
        if (!TextUtils.isEmpty(CommonUtils.getUid()) && mPresenter != null) {
            mPresenter.getUserInfo();
            mPresenter.refreshToken();
            mPresenter.getReviewInfo();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void killMyself() {
        finish();
        // Calling overridePendingTransition right after finish applies these animations to the
        // splash's exit.
        overridePendingTransition(R.anim.translate_right_to_center, R.anim.translate_center_to_left);
    }

    /**
     * The empty body ignores Back, so the user cannot leave before the delayed navigation runs.
     */
    @Override
    public void onBackPressed() {
    }

    private static class MyHandler extends Handler {

        private final WeakReference<Activity> mReference;

        private MyHandler(Activity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            Activity activity = mReference.get();
            // If the activity has already been collected, the message is dropped and no screen
            // opens.
            if (activity != null) {
                switch (msg.what) {
                    case WHAT_GO_GUIDE:
                        ArmsUtils.startActivity(IntroActivity.class);
                        break;
                    case WHAT_GO_MAIN:
                        ArmsUtils.startActivity(MainActivity.class);
                        break;
                    case WHAT_GO_LOGIN:
                        ArmsUtils.startActivity(LoginActivity.class);
                        break;
                }
                ((SplashActivity)activity).killMyself();
            }
        }
    }
}
