/*
 * Runs the email sign-up screen. It collects an email, a password, its confirmation and a
 * verification code, checks them on the device, and passes valid input to the injected presenter,
 * which reports back through the contract callbacks further down. It also starts Google and
 * Facebook sign-in and forwards their tokens to the presenter; on success it stores the account in
 * MMKV and opens the main screen. After the code email is sent, a countdown locks the send-code
 * link for three minutes. Every activity result must reach the Facebook callback manager, and
 * onDestroy releases that manager and the timer.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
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
import com.google.android.gms.tasks.Task;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerRegisterComponent;
import com.meltetec.musiclink.mvp.contract.RegisterContract;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.presenter.RegisterPresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Locale;

import timber.log.Timber;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    /**
     * Request code for the Google sign-in intent; onActivityResult parses a Google result only
     * when the returned code matches this one.
     */
    private static final int RC_SIGN_IN = 368;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.iv_pwd_toggle)
    ImageView mPwdToggle;
    @BindView(R.id.iv_confirm_pwd_toggle)
    ImageView mConfirmToggle;
    @BindView(R.id.tv_register_agreement)
    TextView mTvAgreement;
    @BindView(R.id.tv_expired_hint)
    TextView mTvExpiredHint;
    /**
     * Created when the field is initialised, so it exists before any Facebook login.
     * onActivityResult forwards every result to it, and onDestroy unregisters it and sets it to
     * null.
     */
    private CallbackManager mCallbackManager = CallbackManager.Factory.create();
    /**
     * True while the confirm field masks its text; the eye toggle flips it together with the icon.
     */
    private boolean isConfirmHide = true;
    private boolean isPwdHide = true;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Null until the first code email succeeds, and set back to null by clearTimer.
     */
    private MyCountDownTimer mMyCountDownTimer;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view. Injection sets mPresenter,
        // which the click and callback paths null-check before use.
        DaggerRegisterComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Makes the status bar transparent and switches it to light mode, which draws its icons
        // dark.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        // The Google client is built here, before any click on the Google button can read it.
        initGoogleSignIn();
        initViews();
        initEvents();
    }

    private void initGoogleSignIn() {
        //initialize Google
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, options);
    }

    private void initViews() {
        // Opens the terms page in Html5Activity with its title, passing false for "adjust".
        ClickableSpan termsClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.app.example/legal/service.html");
                bundle.putString("title", getString(R.string.terms_of_service));
                bundle.putBoolean("adjust", false);
                Html5Activity.start(RegisterActivity.this, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorAccent));
                ds.setUnderlineText(false);//remove underline
            }
        };

        // Works like the terms link, but opens the privacy page.
        ClickableSpan privacyPolicyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.app.example/legal/privacy.html");
                bundle.putString("title", getString(R.string.privacy_policy));
                bundle.putBoolean("adjust", false);
                Html5Activity.start(RegisterActivity.this, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorAccent));
                ds.setUnderlineText(false);//remove underline

            }
        };

        // LinkMovementMethod is required for the ClickableSpans to get taps at all; the
        // transparent highlight hides the tap flash.
        mTvAgreement.setHighlightColor(Color.TRANSPARENT);
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // Builds grey lead-in text, then on a new line the terms link, a grey " and ", and the
        // privacy link.
        SpanUtils.with(mTvAgreement)
                .append(getString(R.string.signing_up))
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_all_a))
                .append("\n" + getString(R.string.terms_of_service))
                .setClickSpan(termsClick)
                .append(" " + getString(R.string.and) + " ")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_all_a))
                .append(getString(R.string.privacy_policy))
                .setClickSpan(privacyPolicyClick)
                .create();
    }

    /**
     * Each of the four watchers re-checks all four fields, so the register button is enabled only
     * while none of them is empty, whichever field changed last. Format checks wait until the
     * button is clicked.
     */
    private void initEvents() {
        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBtnRegister.setEnabled(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mEtPwd.getText()) &&
                        !TextUtils.isEmpty(mEtConfirmPwd.getText()) && !TextUtils.isEmpty(mEtVerifyCode.getText()));
                // The send-code link shows only while the email text matches the email pattern,
                // and hides again as soon as it stops matching.
                if (RegexUtils.isEmail(s)) {
                    mTvSendCode.setVisibility(View.VISIBLE);
                } else {
                    mTvSendCode.setVisibility(View.GONE);
                }
            }
        });
        mEtVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBtnRegister.setEnabled(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mEtConfirmPwd.getText()) &&
                        !TextUtils.isEmpty(mEtEmail.getText()) && !TextUtils.isEmpty(mEtPwd.getText()));
            }
        });
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBtnRegister.setEnabled(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mEtConfirmPwd.getText()) &&
                        !TextUtils.isEmpty(mEtEmail.getText()) && !TextUtils.isEmpty(mEtVerifyCode.getText()));
            }
        });
        mEtConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBtnRegister.setEnabled(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mEtPwd.getText()) &&
                        !TextUtils.isEmpty(mEtEmail.getText()) && !TextUtils.isEmpty(mEtVerifyCode.getText()));
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on press-down, so the keyboard test runs once per touch rather than on every
        // move.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        // The event is still dispatched normally, so the tap reaches the view under the finger.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * on-screen bounds. Example: a field at left 100 with width 300 spans 100 to 400, so a tap at
     * raw x 450 hides the keyboard. The comparisons are strict, so a tap exactly on an edge also
     * counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //get EditText view position
            v.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom) {
                // User taps EditText，retain default
                return false;
            } else {
                return true;
            }
        }
        //focused view is not an EditText, keep the keyboard as it is
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook manager first, so its login can finish through
        // FbCallback; the Google check below runs separately.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * getResult throws ApiException when the sign-in failed, and its message is shown as a toast.
     * On success, the account's ID token goes to the presenter.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null && mPresenter != null) {
                mPresenter.googleSignIn(account.getIdToken());
            }
        } catch (ApiException e) {
            ToastUtils.showShort(e.getMessage());
        }
    }

    @Override
    public void showLoading() {
        // Reuses one dialog, so repeated calls do not stack new dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called or the dialog is already closed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Skips empty messages, so no blank snackbar appears.
        if (!TextUtils.isEmpty(message)) {
            ArmsUtils.snackbarText(message);
        }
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


    /**
     * One handler for all listed views, chosen by view id.
     */
    @OnClick({R.id.btn_register, R.id.tv_send_code, R.id.iv_pwd_toggle, R.id.iv_confirm_pwd_toggle, R.id.tv_login, R.id.ib_facebook,
            R.id.ib_google, R.id.iv_back})
    public void onViewClicked(View view) {
        int inputPos;
        switch (view.getId()) {
            case R.id.btn_register:
                String email = mEtEmail.getText().toString();
                String pwd = mEtPwd.getText().toString();
                String confirmPwd = mEtConfirmPwd.getText().toString();
                // Checks run in order, and only the first failure is toasted: email format, length
                // 6 to 16 inclusive, the CommonUtils.isPassword rule, then a match with the
                // confirmation. Example: "abc12" fails the length test (5 < 6) before the format
                // rule is tried. The password reaches the presenter only after encryptPwd,
                // together with the code as typed.
                if (!RegexUtils.isEmail(email)) {
                    ToastUtils.showShort(R.string.invalid_email_address);
                } else if (pwd.length() < 6) {
                    ToastUtils.showShort(R.string.pwd_too_short_toast);
                } else if (pwd.length() > 16) {
                    ToastUtils.showShort(R.string.pwd_too_long_toast);
                } else if (!CommonUtils.isPassword(pwd)) {
                    ToastUtils.showShort(R.string.pwd_format_error_toast);
                } else if (!TextUtils.equals(pwd, confirmPwd)) {
                    ToastUtils.showShort(R.string.pwd_and_confirm_different);
                } else {
                    if (mPresenter != null) {
                        mPresenter.register(email, CommonUtils.encryptPwd(pwd), mEtVerifyCode.getText().toString());
                    }
                }
                break;
            case R.id.iv_pwd_toggle:
                // The caret is saved and restored because changing the transformation method moves
                // the cursor; this keeps typing where it was.
                inputPos = mEtPwd.getSelectionStart();
                // When isPwdHide is true the password is masked, so this branch shows plain text
                // with the open-eye icon; the other branch masks it again.
                if (isPwdHide) {
                    mPwdToggle.setImageResource(R.drawable.signup_openeyes);
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mPwdToggle.setImageResource(R.drawable.signup_closeeyes);
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isPwdHide = !isPwdHide;
                mEtPwd.setSelection(inputPos);
                break;
            case R.id.iv_confirm_pwd_toggle:
                inputPos = mEtConfirmPwd.getSelectionStart();
                if (isConfirmHide) {
                    mConfirmToggle.setImageResource(R.drawable.signup_openeyes);
                    mEtConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mConfirmToggle.setImageResource(R.drawable.signup_closeeyes);
                    mEtConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isConfirmHide = !isConfirmHide;
                mEtConfirmPwd.setSelection(inputPos);
                break;
            // Opens the login screen on top; this screen stays open beneath it.
            case R.id.tv_login:
                ArmsUtils.startActivity(LoginActivity.class);
                break;
            case R.id.tv_send_code:
                // Checks the email again at click time. The keyboard is hidden before the request
                // is sent.
                if (RegexUtils.isEmail(mEtEmail.getText())) {
                    KeyboardUtils.hideSoftInput(this);
                    if (mPresenter != null) {
                        mPresenter.sendVerifyCode(mEtEmail.getText().toString());
                    }
                } else {
                    ToastUtils.showShort(R.string.invalid_email_address);
                }
                break;
            case R.id.ib_facebook:
                // Registers a callback that holds this activity weakly on the shared LoginManager,
                // then asks for public_profile and email. The result comes back through
                // onActivityResult into mCallbackManager.
                LoginManager.getInstance().registerCallback(mCallbackManager, new FbCallback(this));
                LoginManager.getInstance().logIn(this, Arrays.asList("public_profile", "email"));
                break;
            case R.id.ib_google:
                // The result is handled in onActivityResult under RC_SIGN_IN.
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, RC_SIGN_IN);
                break;
            case R.id.iv_back:
                killMyself();
                break;
        }
    }

    @Override
    public void onFbLoginSuccess(AccountInfo data) {
        // Records that the session came from Facebook, then follows the shared login path.
        MMKV.defaultMMKV().encode("facebook_login", true);
        login(data);
    }

    /**
     * When data is non-null, stores uid, token, the pro flag and the whole account object in the
     * default MMKV. It then opens MainActivity and closes the other activities, keeping
     * MainActivity.
     */
    public void login(AccountInfo data) {
        if (data != null) {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode("uid", data.uid);
            mmkv.encode("token", data.token);
            mmkv.encode("pro", data.pro);
            mmkv.encode("account", data);
        }

        // MainActivity still opens when data is null; in that case nothing is stored.
        ArmsUtils.startActivity(MainActivity.class);
        AppManager.getAppManager().killAll(MainActivity.class);
    }

    @Override
    public void onRegisterFailed(int code, AccountInfo data, String msg) {
        // Codes 222 and 236 show an inline hint under the code field. Code 234 picks its response
        // by data.type. Any other code shows the server message as a snackbar.
        switch (code) {
            case 222: //error code
                mTvExpiredHint.setVisibility(View.VISIBLE);
                mTvExpiredHint.setText(R.string.error_verify_code);
                break;
            case 236: //verify code expired
                mTvExpiredHint.setVisibility(View.VISIBLE);
                mTvExpiredHint.setText(R.string.verify_code_expired);
                break;
            case 234: //已经绑定了其他第三方账号，再次登录需要提示保持已经绑定的账号进行登录（第三方邮箱相同）
                // Type 1 shows the server message, type 2 the Google dialog and type 3 the
                // Facebook dialog; any other type shows nothing. The dialogs cannot be dismissed
                // by tapping outside them.
                switch (data.type) {
                    case 1:
                        showMessage(msg);
                        break;
                    case 2:
                        new QMUIDialog.MessageDialogBuilder(this)
                                .setCanceledOnTouchOutside(false)
                                .setMessage(R.string.google_email_logged_hint)
                                .addAction(R.string.ok, (dialog, index) -> dialog.dismiss())
                                .show();
                        break;
                    case 3:
                        new QMUIDialog.MessageDialogBuilder(this)
                                .setCanceledOnTouchOutside(false)
                                .setMessage(R.string.fb_email_logged_hint)
                                .addAction(R.string.ok, (dialog, index) -> dialog.dismiss())
                                .show();
                        break;
                }
                break;
            default:
                showMessage(msg);
                break;
        }
    }

    @Override
    public void onRegisterSuccess() {
        // Pre-fills the login screen through the "email" extra; this screen stays in the back
        // stack.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("email", mEtEmail.getText().toString());
        launchActivity(intent);
    }

    @Override
    public void onGoogleSignInSuccess(AccountInfo data) {
        // Records that the session came from Google, then follows the shared login path.
        MMKV.defaultMMKV().encode("google_signin", true);
        login(data);
    }

    /**
     * A static nested class that holds the activity through a WeakReference, so the registration
     * on LoginManager does not keep the activity alive by itself.
     */
    static class FbCallback implements FacebookCallback<LoginResult> {
        private final WeakReference<RegisterActivity> activityRef;

        FbCallback(RegisterActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            // Sends the Facebook access token string to the presenter, whose success arrives in
            // onFbLoginSuccess.
            RegisterPresenter presenter = activityRef.get().mPresenter;
            if (presenter != null) {
                presenter.fbLogin(loginResult.getAccessToken().getToken());
            }
        }

        @Override
        public void onCancel() {
            // A cancelled login is only logged; the screen stays as it was.
            Timber.d("Facebook login cancelled!");
        }

        @Override
        public void onError(@NonNull FacebookException e) {
            ToastUtils.showShort(e.getMessage());
        }
    }

    @Override
    public void onEmailSendSuccess() {
        ToastUtils.showShort(R.string.verify_code_sent_success);
        // Counts down 180,000 ms (3 × 60 × 1000) in 1000 ms ticks. Any earlier expired-code hint
        // is hidden.
        mMyCountDownTimer = new MyCountDownTimer(3 * 60 * 1000, 1000);
        mMyCountDownTimer.start();
        mTvExpiredHint.setVisibility(View.GONE);
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (ActivityUtils.isActivityAlive(RegisterActivity.this)) {
                mTvSendCode.setClickable(false);
                mTvSendCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.color_all_3));
                mTvSendCode.setText(String.format(Locale.ENGLISH, "%ds", millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            if (ActivityUtils.isActivityAlive(RegisterActivity.this)) {
                mTvSendCode.setText(R.string.resend);
                mTvSendCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorAccent));
                mTvSendCode.setClickable(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so no ticks arrive after destroy, then unregisters the Facebook
        // callback from the shared LoginManager.
        clearTimer();
        if (mCallbackManager != null) {
            LoginManager.getInstance().unregisterCallback(mCallbackManager);
            mCallbackManager = null;
        }
        super.onDestroy();
    }

    private void clearTimer() {
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
            mMyCountDownTimer = null;
        }
    }
}
