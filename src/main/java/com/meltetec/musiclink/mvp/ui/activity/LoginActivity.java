/*
 * Signs a user in by email and password, by Google or by Facebook; each route ends in a presenter
 * call whose outcome comes back through the LoginContract.View callbacks. Email sign-in is
 * validated locally and sends the password through CommonUtils.encryptPwd. Google returns its ID
 * token through onActivityResult, and Facebook returns its access token through the registered
 * callback. Every success goes through login, which stores the session in MMKV, opens MainActivity
 * and closes everything else; the Google and Facebook routes also set their own MMKV flag first.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerLoginComponent;
import com.meltetec.musiclink.mvp.contract.LoginContract;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.presenter.LoginPresenter;
import com.meltetec.musiclink.mvp.ui.widget.ForgetPwdCenterPpw;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Sign-in with email and password, Google or Facebook; the forgotten-password popup and the way
 * to sign up. A successful sign-in stores the session under the keys RegisterActivity.login uses
 * and opens MainActivity.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Request code that onActivityResult compares against to recognise the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 368;

    private EditText mEtEmail;
    private EditText mEtPwd;
    /**
     * Created together with the activity, so it already exists when a Facebook result reaches
     * onActivityResult; onDestroy nulls it.
     */
    private CallbackManager mCallbackManager = CallbackManager.Factory.create();
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Created on the first showLoading and reused for every later request.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mEtEmail = findViewById(R.id.et_email);
        mEtPwd = findViewById(R.id.et_pwd);
        // An email passed in by the caller prefills the field; a null or empty extra leaves the
        // field blank.
        String email = getIntent().getStringExtra("email");
        if (!TextUtils.isEmpty(email)) {
            mEtEmail.setText(email);
        }
        // requestIdToken makes the signed-in account carry an ID token for the server's client id,
        // which onActivityResult passes to googleSignIn; requestEmail adds the email address to
        // the account.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, options);

        findViewById(R.id.btn_login).setOnClickListener(v -> loginWithEmail());
        findViewById(R.id.tv_forgotten_password).setOnClickListener(v ->
                new XPopup.Builder(this).asCustom(new ForgetPwdCenterPpw(this)).show());
        findViewById(R.id.tv_sign_up).setOnClickListener(v -> ArmsUtils.startActivity(RegisterActivity.class));
        findViewById(R.id.ib_google).setOnClickListener(v ->
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN));
        // Each tap registers the callback on the shared LoginManager before starting the login, so
        // the result is delivered through this activity's callback manager.
        findViewById(R.id.ib_facebook).setOnClickListener(v -> {
            LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    if (mPresenter != null) {
                        // Only the access token string goes to the presenter; its answer arrives
                        // through view callbacks such as onFbLoginSuccess.
                        mPresenter.fbLogin(loginResult.getAccessToken().getToken());
                    }
                }

                @Override
                public void onCancel() {
                    Timber.d("Facebook login cancelled!");
                }

                @Override
                public void onError(@NonNull FacebookException e) {
                    ToastUtils.showShort(R.string.fb_login_failed);
                }
            });
            // Requests the public_profile and email permissions; the outcome returns through
            // onActivityResult, then the callback manager, then the callback above.
            LoginManager.getInstance().logIn(this, Arrays.asList("public_profile", "email"));
        });
    }

    /**
     * The checks stop at the first failure, so when both fields are wrong only the email message
     * shows. The password is not trimmed, so leading and trailing spaces count.
     */
    private void loginWithEmail() {
        String email = mEtEmail.getText().toString();
        String pwd = mEtPwd.getText().toString();
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showShort(R.string.invalid_email_address);
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(R.string.enter_password);
        } else if (mPresenter != null) {
            mPresenter.login(email, CommonUtils.encryptPwd(pwd));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callback manager first, whatever its request code,
        // because the Facebook login also reports back here.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            try {
                // getResult throws ApiException when the Google sign-in did not succeed, and the
                // catch below toasts its message.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                if (account != null && mPresenter != null) {
                    mPresenter.googleSignIn(account.getIdToken());
                }
            } catch (ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        }
    }

    @Override
    public void onLoginSuccess(AccountInfo accountInfo) {
        login(accountInfo);
    }

    @Override
    public void onFbLoginSuccess(AccountInfo accountInfo) {
        MMKV.defaultMMKV().encode(Constants.KEY_FACEBOOK_LOGIN, true);
        login(accountInfo);
    }

    @Override
    public void onGoogleSignInSuccess(AccountInfo accountInfo) {
        MMKV.defaultMMKV().encode(Constants.KEY_GOOGLE_SIGN_IN, true);
        login(accountInfo);
    }

    /**
     * The session is written before MainActivity starts, so the next screen can read the uid and
     * token. killAll with MainActivity excluded then closes every other open activity, including
     * this one, and leaves MainActivity as the only screen.
     */
    private void login(AccountInfo data) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(Constants.KEY_UID, data.uid);
        mmkv.encode(Constants.KEY_TOKEN, data.token);
        mmkv.encode(Constants.KEY_PRO, data.pro);
        mmkv.encode(Constants.KEY_ACCOUNT, data);
        ArmsUtils.startActivity(MainActivity.class);
        AppManager.getAppManager().killAll(MainActivity.class);
    }

    /**
     * A cause of type 2 or 3 means the email belongs to a Google or Facebook account.
     */
    @Override
    public void onLoginFailed(AccountInfo cause, String msg) {
        // Any other cause, including null, falls back to the server message, which showMessage
        // drops if it is empty.
        if (cause != null && (cause.type == 2 || cause.type == 3)) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(cause.type == 2 ? R.string.google_email_logged_hint : R.string.fb_email_logged_hint)
                    .addAction(R.string.ok, (dialog, index) -> dialog.dismiss())
                    .show();
        } else {
            showMessage(msg);
        }
    }

    @Override
    public void onSendSuccess() {
        ToastUtils.showShort(R.string.email_sent_successfully);
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if loading was never shown or has already been hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            ArmsUtils.snackbarText(message);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops LoginManager from calling into this activity after it is destroyed;
        // the reset to null means the block runs at most once.
        if (mCallbackManager != null) {
            LoginManager.getInstance().unregisterCallback(mCallbackManager);
            mCallbackManager = null;
        }
        super.onDestroy();
    }
}
