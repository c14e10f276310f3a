/*
 * Runs the account-deletion screen. The button opens a confirmation dialog, confirming asks the
 * injected presenter to cancel the account, and the presenter reports back through
 * onAccountCancelSuccess. That callback wipes local MMKV storage, signs out of Google and Facebook
 * when a session exists, then returns to IntroActivity and closes the other activities. mPresenter
 * comes from the Dagger component built in setupActivityComponent, which must have run before a
 * click reaches it.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.di.component.DaggerDelAccountComponent;
import com.meltetec.musiclink.mvp.contract.DelAccountContract;
import com.meltetec.musiclink.mvp.presenter.DelAccountPresenter;
import com.tencent.mmkv.MMKV;

public class DelAccountActivity extends BaseActivity<DelAccountPresenter> implements DelAccountContract.View {


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the per-screen component from the app-wide one and injects mPresenter. Passing
        // this activity as the view lets the presenter call back into it.
        DaggerDelAccountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout must contain btn_delete_account, because the click binding treats
        // that view as required.
        return R.layout.activity_del_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
    }

    private void initToolbar() {
        setTitle(R.string.delete_account);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.btn_delete_account)
    public void onViewClicked() {
        // Touching outside does not dismiss the dialog, so the user must pick Cancel or Delete.
        // Only the Delete action, styled as negative, calls the presenter.
        new QMUIDialog.MessageDialogBuilder(this)
                .setCanceledOnTouchOutside(false)
                .setMessage(R.string.delete_account_prompt)
                .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> {
                    // The dialog closes right after the request starts; the outcome arrives later
                    // through onAccountCancelSuccess.
                    mPresenter.cancelAccount();
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onAccountCancelSuccess() {
        // Clears every key in the default MMKV store before the third-party sessions are ended.
        MMKV kv = MMKV.defaultMMKV();
        kv.clearAll();

        //Google sign out
        GoogleSignInAccount googleAccount = GoogleSignIn.getLastSignedInAccount(DelAccountActivity.this);
        // Sign-out is attempted only when Google still reports a last signed-in account. The
        // client is built with an id-token and email request, and the sign-out task is started
        // without waiting for its result.
        if (googleAccount != null) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.server_client_id))
                    .requestEmail()
                    .build();
            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
            //Google sign out
            mGoogleSignInClient.signOut();
        }

        //FB Log out
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // An expired Facebook token counts as logged out, so logOut is called only for a live
        // session.
        boolean isFBLoggedIn = accessToken != null && !accessToken.isExpired();
        if (isFBLoggedIn) {
            LoginManager.getInstance().logOut();
        }

        // IntroActivity is started first and then excluded from killAll. Every other tracked
        // activity, this one included, is finished, while the intro screen remains as the new
        // entry point.
        ArmsUtils.startActivity(IntroActivity.class);
        AppManager.getAppManager().killAll(IntroActivity.class);
    }
}
